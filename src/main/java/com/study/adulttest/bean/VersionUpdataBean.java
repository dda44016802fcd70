/*
 * Wraps a single version string in a param object. The setters store values without any checks.
 */
package com.study.adulttest.bean;

public class VersionUpdataBean {

    private ParamBean param;

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        private String version;

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
