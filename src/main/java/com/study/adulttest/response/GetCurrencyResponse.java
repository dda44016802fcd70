/*
 * Reply listing entries that each carry an id, a name, a planned time, a total and an integer
 * status.
 */
package com.study.adulttest.response;

import com.study.adulttest.base.BaseResponse;

import java.util.List;

public class GetCurrencyResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String planTime;
        /**
         * Text, because the adapter passes it straight to TextView.setText.
         */
        private String total;
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPlanTime() {
            return planTime;
        }

        public String getTotal() {
            return total;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in the entry, so status is the one field a screen can change in memory
         * after the reply arrives without requesting again.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
