package com.study.adulttest.utils;

import android.widget.Toast;

import com.study.adulttest.MyApplication;

/**
 * Short toasts shown through the application context, for callers without a context at hand.
 */
public class ToastUtil {

    public static void showMsg(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
