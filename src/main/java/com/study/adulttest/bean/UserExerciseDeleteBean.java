/*
 * Wraps a list of ids in a param. The caller's list reference is kept, not copied.
 */
package com.study.adulttest.bean;

import java.util.List;

public class UserExerciseDeleteBean {

    private ParamBean param;

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        private List<String> idList;

        public void setIdList(List<String> idList) {
            this.idList = idList;
        }
    }
}
