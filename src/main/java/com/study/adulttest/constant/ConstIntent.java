package com.study.adulttest.constant;

/**
 * Holds string keys, most equal to their own field names; fields without final can be reassigned,
 * which would change the key for every later reader.
 */
public class ConstIntent {
    public static String correct_list = "correct_list";
    public static String error_list = "error_list";
    public static String img = "img";
    public static String obj = "obj";
    public static String position = "position";
    /**
     * resContent maps to "resId" and start to "star", so both sides must use these constants
     * rather than the field names.
     */
    public static String resContent = "resId";
    public static String res_list = "res_list";
    public static String start = "star";
    public static String type = "type";
    public static String total = "total";
    public static String id = "id";
    public static final String Body_Part = "body_part";
    public static final String url ="url";

    public static final String title = "title";
    public static String top_id = "top_id";
    public static String subject = "subject";
}
