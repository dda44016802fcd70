/*
 * Reply carrying a list of questions, each with its serial number, question text, option texts,
 * right key and the id of the topic it belongs to.
 */
package com.study.adulttest.response;

import com.study.adulttest.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetExerciseResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable lets a question, or a list of them, go through Java serialization such as an
     * Intent extra; that fails if optionsList holds a List implementation that is not itself
     * serializable.
     */
    public static class ListBean implements Serializable {

        private int serialNumber;
        private String content;
        private List<String> optionsList;
        private String rightKey;
        private String exercisesTopicId;

        public int getSerialNumber() {
            return serialNumber;
        }

        public String getContent() {
            return content;
        }

        public List<String> getOptionsList() {
            return optionsList;
        }

        public String getRightKey() {
            return rightKey;
        }

        public String getExercisesTopicId() {
            return exercisesTopicId;
        }
    }
}
