package com.study.adulttest.utils;

import android.content.Context;

import com.study.adulttest.constant.ConstSp;

/**
 * Remembers the user's consent to the user agreement and privacy policy. It lives in its own
 * preferences file so that clearing the "Shared" file on re-login keeps it.
 */
public class DialogUtils {
    private static final String FILE = "Protocol";

    public static boolean isAgree(Context context) {
        return (Boolean) new MySharedPreferences(context, FILE).getValue(ConstSp.isAgree, false);
    }

    public static void saveAgree(Context context) {
        new MySharedPreferences(context, FILE).putValue(ConstSp.isAgree, true);
    }
}
