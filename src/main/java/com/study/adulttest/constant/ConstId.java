/*
 * One fixed identifier string, kept as a constant so every caller shares one value.
 */
package com.study.adulttest.constant;

public class ConstId {
    public static final String Daily_Practice="LsJYI7eLQ1yHvR1F7Y0rcA";
}
