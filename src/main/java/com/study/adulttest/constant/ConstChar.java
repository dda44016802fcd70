/*
 * Holds marker strings; No_Response alone is not final, so it can be reassigned.
 */
package com.study.adulttest.constant;

public class ConstChar {
    public static String No_Response="0";
    public static final String Split_Question="_";
    public static final String Split_My_Question="_____";
}
