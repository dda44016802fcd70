/*
 * Carries one flag, false until setWxPay changes it, read by isWxPay.
 */
package com.study.adulttest.bean;

public class WxPayMessageBean {
    private boolean wxPay=false;

    public boolean isWxPay() {
        return wxPay;
    }

    public void setWxPay(boolean wxPay) {
        this.wxPay = wxPay;
    }
}
