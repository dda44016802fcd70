/*
 * Carries one flag, false until setTs changes it; isLogin returns that same ts value.
 */
package com.study.adulttest.bean;

/**
 * 关闭登录
 * Bus  rxjava ,eventbus
 */

public class CloseLoginMessage {
    private boolean ts=false;

    public boolean isLogin() {
        return ts;
    }

    public void setTs(boolean ts) {
        this.ts = ts;
    }
}
