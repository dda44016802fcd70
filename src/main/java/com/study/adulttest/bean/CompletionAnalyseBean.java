package com.study.adulttest.bean;

import android.text.TextUtils;

import com.study.adulttest.response.GetExerciseResponse;

import java.io.Serializable;
import java.util.ArrayList;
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

    /**
     * Grades a fill-in paper into the save, as the choice papers fill theirs: page i answers
     * question i and is right when each of its blanks equals its key (the last error item follows
     * the last blank and holds none, so an empty blank is wrong). Questions without a page are
     * neither right nor wrong, but count in the accuracy, the right share of all the questions
     * truncated to a whole percent.
     */
    public static void grade(TestResultBean.ParamBean paramBean, List<GetExerciseResponse.ListBean> questions,
                             List<CompletionAnalyseBean> pages) {
        List<Integer> serials = new ArrayList<>();
        List<Integer> correctList = new ArrayList<>();
        List<Integer> errorList = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            int serialNumber = questions.get(i).getSerialNumber();
            serials.add(serialNumber);
            if (i < pages.size()) {
                boolean right = true;
                List<ErrorItem> blanks = pages.get(i).getErrorItemList();
                for (int j = 0; j < blanks.size() - 1; j++) {
                    right &= TextUtils.equals(blanks.get(j).getTrueAnswer(), blanks.get(j).getMyAnswer());
                }
                (right ? correctList : errorList).add(serialNumber);
            }
        }
        paramBean.setAnswer(serials.toString());
        paramBean.setCorrectCount(correctList.size());
        paramBean.setErrorCount(errorList.size());
        paramBean.setCorrectList(correctList.toString());
        paramBean.setErrorList(errorList.toString());
        paramBean.setAccuracy(String.valueOf((int) ((float) correctList.size() / serials.size() * 100)));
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
