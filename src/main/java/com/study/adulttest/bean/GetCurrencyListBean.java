/*
 * Holds paging numbers and a param whose type is an int, unlike the string type used by the other
 * paged list holders here.
 */
package com.study.adulttest.bean;

public class GetCurrencyListBean {

    private int pageNum;
    private int pageSize;
    private ParamBean param;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        private int type;

        public void setType(int type) {
            this.type = type;
        }
    }
}
