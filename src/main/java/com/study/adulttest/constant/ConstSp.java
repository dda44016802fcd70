/*
 * No_Response and Split_My_Question repeat ConstChar's values as separate fields.
 */
package com.study.adulttest.constant;

public class ConstSp {
    public static String No_Response="0";
    public static final String Split_My_Question="_____";
    public static final String isAgree="isagree";

}
