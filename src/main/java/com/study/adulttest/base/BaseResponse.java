/*
 * Result status shared by responses: a success flag and a message. It has getters only, so the
 * values are filled reflectively.
 */
package com.study.adulttest.base;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
