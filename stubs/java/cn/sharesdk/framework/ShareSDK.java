// Sign-in stand-in for ShareSDK: hands out stand-in platforms that sign in with a local account.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    private static Context sContext;

    public static void setActivity(Activity activity) {
        sContext = activity.getApplicationContext();
    }

    static Context getContext() {
        return sContext;
    }

    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        return null;
    }
}
