/*
 * Holds screen title strings and a url key; Title and Title_Mock_Test_Question hold the same text.
 */
package com.study.adulttest.constant;

public class ConstString {
    public static final String url="url";
    public static final String Title="模拟试题";
    public static final String Title_Mock_Test_Question="模拟试题";
    public static final String Title_True_Question_Mock_Test="真题模考";
    public static final String Title_Error_Book="错题本";
}
