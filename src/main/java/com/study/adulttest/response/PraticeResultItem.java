/*
 * Mutable pair of a position and a status. Unlike the reply classes it does not extend
 * BaseResponse and has setters for both fields.
 */
package com.study.adulttest.response;

public class PraticeResultItem {

    private int postion;
    private int status;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
