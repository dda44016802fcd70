/*
 * Maps four lowercase channel names to short upper-case code strings.
 */
package com.study.adulttest.constant;

public class ConstChannel {
    public static final String xiaomi="XM";
    public static final String huawei="HW";
    public static final String oppo="OPPO";
    public static final String vivo="VIVO";
}
