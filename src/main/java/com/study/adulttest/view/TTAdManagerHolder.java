package com.study.adulttest.view;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.study.adulttest.R;

/**
 * Starts the ad SDK once for the whole app and hands out its ad manager.
 */
public class TTAdManagerHolder {

    private static final String APP_ID = "0";

    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Only the first call starts the SDK; later calls do nothing.
     */
    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .appName(context.getString(R.string.app_name))
                    .build());
            sInit = true;
        }
    }
}
