/*
 * Version-check reply. SplashActivity shows its update dialog only when the reply succeeds, result
 * is non-null and isUpdate is true, and it opens url with ACTION_VIEW.
 */
package com.study.adulttest.response;

import com.study.adulttest.base.BaseResponse;

public class VersionUpdataResponse extends BaseResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String version;
        private boolean isUpdate;
        private String url;

        public String getVersion() {
            return version;
        }

        public boolean getIsUpdate() {
            return isUpdate;
        }

        public String getUrl() {
            return url;
        }
    }
}
