/*
 * Reply model for account information: the shared BaseResponse fields plus one result object
 * holding the account's id, level and due time, all kept as strings with getters only.
 */
package com.study.adulttest.response;

import com.study.adulttest.base.BaseResponse;

public class AccountInformationResponse extends BaseResponse {

    private AccountInformationInfo result;

    public AccountInformationInfo getResult() {
        return result;
    }

    public static class AccountInformationInfo {

        private String id;
        private String level;
        private String dueTime;

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getDueTime() {
            return dueTime;
        }
    }
}
