/*
 * Holds a page size and a param that names an exercise topic id and an id. There are no getters,
 * so these values can be read only by reflection.
 */
package com.study.adulttest.bean;

public class ErrorExerciseListBean {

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
        private String id;

        public void setExercisesTopicId(String exercisesTopicId) {
            this.exercisesTopicId = exercisesTopicId;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
