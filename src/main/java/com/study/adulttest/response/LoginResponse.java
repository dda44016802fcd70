/*
 * Login reply that carries a single string result alongside the BaseResponse fields.
 */
package com.study.adulttest.response;

import com.study.adulttest.base.BaseResponse;

public class LoginResponse extends BaseResponse {

    /**
     * The token.
     */
    private String result;

    public String getResult() {
        return result;
    }
}
