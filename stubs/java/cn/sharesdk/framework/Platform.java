// Sign-in stand-in for ShareSDK's Platform: showUser signs in with a local account of its own (an id from the platform name and this install) and reports it on the main thread.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private static final String PREFS = "sharesdk_standin";
    private static final String KEY_DEVICE = "device";
    private static final String ICON_URL = "http://localhost:8097/avatar.png";

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    protected abstract String getNickNamePrefix();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The account argument is ignored: each call signs in this install's local account and only
     * ever reports onComplete, whereas ShareSDK's showUser authorizes with the platform and can
     * also report errors or cancellation.
     */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String device = deviceId(ShareSDK.getContext());
                String userId = getName().toLowerCase(Locale.US) + "_" + device;
                String userName = getNickNamePrefix() + device.substring(0, 4);
                db.fill("token_" + userId, userId, userName, ICON_URL, "");
                if (listener != null) {
                    HashMap<String, Object> res = new HashMap<>();
                    res.put("nickname", userName);
                    res.put("icon", ICON_URL);
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }

    private static String deviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String device = preferences.getString(KEY_DEVICE, null);
        if (device == null) {
            device = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE, device).apply();
        }
        return device;
    }
}
