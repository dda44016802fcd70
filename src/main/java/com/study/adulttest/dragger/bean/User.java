/*
 * Wraps one UserInfo as param. Both classes are Serializable.
 */
package com.study.adulttest.dragger.bean;

import java.io.Serializable;

public class User implements Serializable {

    private UserInfo param;

    public void setParam(UserInfo param) {
        this.param = param;
    }
}
