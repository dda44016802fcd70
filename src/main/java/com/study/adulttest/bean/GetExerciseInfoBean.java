/*
 * Wraps one exercise topic id in a param object. There is no paging, and no getters exist.
 */
package com.study.adulttest.bean;

public class GetExerciseInfoBean {

    private ParamBean param;

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        private String exercisesTopicId;

        public void setExercisesTopicId(String exercisesTopicId) {
            this.exercisesTopicId = exercisesTopicId;
        }
    }
}
