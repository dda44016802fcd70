/*
 * Wraps one level id in a param object. Both stay null until their setters are called.
 */
package com.study.adulttest.bean;

public class AddPayOrderBean {

    private ParamBean param;

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        private String levelId;

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }
    }
}
