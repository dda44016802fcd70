/*
 * Writes debug-level log messages under tag names shared as constants.
 */
package com.study.adulttest.utils;

import android.util.Log;

/**
 * Debug log with fixed tags.
 */
public class MyLogUtils {
    public static final String goTo = "goTo";
    public static final String isVipRemoveAD = "isVipRemoveAD";

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
