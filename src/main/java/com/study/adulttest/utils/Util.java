package com.study.adulttest.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.study.adulttest.BuildConfig;
import com.study.adulttest.MyApplication;
import com.study.adulttest.constant.ConstChannel;

public class Util {

    /**
     * The store channel code of this build, taken from its flavor.
     */
    public static String getChannel(Context context) {
        switch (BuildConfig.FLAVOR) {
            case "xiaomi":
                return ConstChannel.xiaomi;
            case "huawei":
                return ConstChannel.huawei;
            case "oppo":
                return ConstChannel.oppo;
            case "vivo":
                return ConstChannel.vivo;
            default:
                return BuildConfig.FLAVOR;
        }
    }

    /**
     * Ads are shown when the application has ads on and the user is not a member: members (a
     * stored "level" other than empty or "0") get no ads.
     */
    public static boolean isOpenAd(Context context) {
        if (!((MyApplication) context.getApplicationContext()).getIsAd()) {
            return false;
        }
        Object level = new MySharedPreferences(context, "Shared").getValue("level", "");
        return level == null || TextUtils.isEmpty(level.toString()) || "0".equals(level.toString());
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
