package com.study.adulttest.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import java.nio.charset.Charset;
import java.util.UUID;

public class CommUtils {

    /**
     * True once a QQ or WeChat sign-in has completed (LoginActivity stores "isLogin").
     */
    public static boolean isLogin(Context context) {
        Object isLogin = new MySharedPreferences(context, "Shared").getValue("isLogin", false);
        return Boolean.TRUE.equals(isLogin);
    }

    /**
     * A UUID derived from the device's ANDROID_ID, or a random one when the device has none, in
     * hex without dashes, so that MainActivity and HomeFragment (which strips them) log in as the
     * same guest. Callers store it as "uuid", so the value stays fixed once saved.
     */
    public static String getUniqueID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            return UUID.randomUUID().toString().replace("-", "");
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
    }

    /**
     * Draws the activity under a translucent status bar and pads view down by the status bar
     * height, so its content starts below the bar.
     */
    public static void setImmerseLayout(View view, Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }
}
