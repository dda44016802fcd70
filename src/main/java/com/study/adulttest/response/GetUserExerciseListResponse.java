/*
 * Reply listing the user's error-book entries: entry id, the exercise topic it came from, name,
 * creation time and error count.
 */
package com.study.adulttest.response;

import com.study.adulttest.base.BaseResponse;

import java.util.List;

public class GetUserExerciseListResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String exercisesTopicId;
        private String name;
        private String createTime;
        private int errorCount;
        /**
         * Selection flag for manage mode in ErrorBookListActivity: switchManage clears it on every
         * entry, switchAllChoose sets it on all of them, and getChooseId sends the ids of entries
         * where it is true.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public String getExercisesTopicId() {
            return exercisesTopicId;
        }

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
