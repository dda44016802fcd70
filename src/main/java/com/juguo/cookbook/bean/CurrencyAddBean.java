/*
 * Holds a param with a name, a planned time, a total kept as a string and an int type. Only
 * setters exist, so Java code cannot read these values back.
 */
package com.juguo.cookbook.bean;

public class CurrencyAddBean {

    private ParamBean param;

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        private String name;
        private String planTime;
        private String total;
        private int type;

        public void setName(String name) {
            this.name = name;
        }

        public void setPlanTime(String planTime) {
            this.planTime = planTime;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
