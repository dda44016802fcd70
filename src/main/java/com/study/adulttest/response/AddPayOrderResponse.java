/*
 * Reply to placing a pay order: the BaseResponse fields plus one result with the order id, the
 * level id being bought and an integer status, laid out exactly like QueryOrderResponse's result.
 */
package com.study.adulttest.response;

import com.study.adulttest.base.BaseResponse;

public class AddPayOrderResponse extends BaseResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * status 0 = unpaid.
     */
    public static class ResultBean {

        private String id;
        private String levelId;
        private int status;

        public String getId() {
            return id;
        }

        public String getLevelId() {
            return levelId;
        }

        public int getStatus() {
            return status;
        }
    }
}
