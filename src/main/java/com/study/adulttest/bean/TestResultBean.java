/*
 * Wraps one graded paper's result in a nested ParamBean reached through param; both classes are
 * Serializable so the result can be passed whole. CompletionAnalyseBean.grade fills the answer,
 * both counts, both lists and the accuracy of a ParamBean, and leaves learned, exercisesTopicId
 * and updateTime unset.
 */
package com.study.adulttest.bean;

import java.io.Serializable;

public class TestResultBean implements Serializable {

    /**
     * Null until setParam is called; getParam does not create a ParamBean on demand.
     */
    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean implements Serializable {

        /**
         * As filled by grade, the serial numbers of every question in order, in List.toString form
         * such as "[1, 2, 3]".
         */
        private String answer;
        /**
         * errorCount plus correctCount can be less than the question count, because grade counts
         * neither for a question that has no page.
         */
        private int errorCount;
        private int correctCount;
        /**
         * A whole percent as text: 2 right of 3 gives "66", since grade truncates rather than
         * rounds.
         */
        private String accuracy;
        private String learned;
        private String correctList;
        private String errorList;
        private String exercisesTopicId;
        private String updateTime;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public void setErrorCount(int errorCount) {
            this.errorCount = errorCount;
        }

        public int getCorrectCount() {
            return correctCount;
        }

        public void setCorrectCount(int correctCount) {
            this.correctCount = correctCount;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public String getLearned() {
            return learned;
        }

        public void setLearned(String learned) {
            this.learned = learned;
        }

        public String getCorrectList() {
            return correctList;
        }

        public void setCorrectList(String correctList) {
            this.correctList = correctList;
        }

        public String getErrorList() {
            return errorList;
        }

        public void setErrorList(String errorList) {
            this.errorList = errorList;
        }

        public String getExercisesTopicId() {
            return exercisesTopicId;
        }

        public void setExercisesTopicId(String exercisesTopicId) {
            this.exercisesTopicId = exercisesTopicId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
