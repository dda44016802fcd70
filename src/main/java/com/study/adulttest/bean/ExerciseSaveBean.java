/*
 * Holds a param with an answer list, an exercise topic id and two flags, isNew and isPractice.
 * Only setters exist, and unset flags stay false.
 */
package com.study.adulttest.bean;

import java.util.List;

public class ExerciseSaveBean {

    private ParamBean param;

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        private List<String> answerList;
        private String exercisesTopicId;
        private boolean isNew;
        private boolean isPractice;

        /**
         * The caller's list reference is stored as given, so later changes to that list show
         * through.
         */
        public void setAnswerList(List<String> answerList) {
            this.answerList = answerList;
        }

        public void setExercisesTopicId(String exercisesTopicId) {
            this.exercisesTopicId = exercisesTopicId;
        }

        public void setIsNew(boolean isNew) {
            this.isNew = isNew;
        }

        public void setIsPractice(boolean isPractice) {
            this.isPractice = isPractice;
        }
    }
}
