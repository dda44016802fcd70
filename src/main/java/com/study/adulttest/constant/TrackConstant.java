/*
 * Preference file name and keys; the file name and the data key share "track".
 */
package com.study.adulttest.constant;

/**
 * 存储足迹数据
 */
public class TrackConstant {
    public static final String Sp_Name = "track";

    public static final String Key_Track = "track";

    public static final String isTrack = "isTrack";
}
