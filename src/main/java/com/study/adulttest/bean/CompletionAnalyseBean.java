package com.study.adulttest.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type is Serializable too, so the whole bean, lists included, can be serialized.
 */
public class CompletionAnalyseBean implements Serializable{
    /**
     * Only this list is public; the other fields are package-private and reached through
     * accessors.
     */
    public List<ErrorItem> errorItemList;
    List<QuesionItem> quesionItemList;
    String analyse;
    String testPoint;

    public static class ErrorItem implements Serializable {
        String myAnswer;
        String trueAnswer;

        public String getMyAnswer() {
            return myAnswer;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
        }

        public String getTrueAnswer() {
            return trueAnswer;
        }

        public void setTrueAnswer(String trueAnswer) {
            this.trueAnswer = trueAnswer;
        }
    }

    public static class QuesionItem implements Serializable {
        String quesion;
        /**
         * Defaults to three spaces, not null, until setResponse stores a real answer.
         */
        String answer = "   ";

        public String getQuesion() {
            return quesion;
        }

        public void setQuesion(String quesion) {
            this.quesion = quesion;
        }

        public String getAnswer() {
            return answer;
        }

        /**
         * Named setResponse, but it writes the answer field that getAnswer returns.
         */
        public void setResponse(String answer) {
            this.answer = answer;
        }
    }

    public List<QuesionItem> getQuesionItemList() {
        return quesionItemList;
    }

    public void setQuesionItemList(List<QuesionItem> quesionItemList) {
        this.quesionItemList = quesionItemList;
    }

    public List<ErrorItem> getErrorItemList() {
        return errorItemList;
    }

    public void setErrorItemList(List<ErrorItem> errorItemList) {
        this.errorItemList = errorItemList;
    }

    public String getAnalyse() {
        return analyse;
    }

    public void setAnalyse(String analyse) {
        this.analyse = analyse;
    }

    public String getTestPoint() {
        return testPoint;
    }

    public void setTestPoint(String testPoint) {
        this.testPoint = testPoint;
    }
}
