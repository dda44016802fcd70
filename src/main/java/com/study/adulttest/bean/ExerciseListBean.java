/*
 * Holds a page size and a param with an exercise topic id and an isCheck int. Unset ints stay 0,
 * an unset param stays null, and no getters exist.
 */
package com.study.adulttest.bean;

public class ExerciseListBean {

    private int pageSize;
    private ParamBean param;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        private String exercisesTopicId;
        private int isCheck;

        public void setExercisesTopicId(String exercisesTopicId) {
            this.exercisesTopicId = exercisesTopicId;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }
}
