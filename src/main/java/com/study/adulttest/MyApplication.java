package com.study.adulttest;

import android.app.Application;

import com.study.adulttest.dragger.component.AppComponent;
import com.study.adulttest.dragger.component.DaggerAppComponent;
import com.study.adulttest.dragger.module.AppModule;
import com.study.adulttest.utils.DialogUtils;
import com.study.adulttest.view.TTAdManagerHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Ad switches by screen location ("3" lists, "4" web pages). Empty: no location has a switch,
     * so every screen keeps its own default.
     */
    public static List<AdConfig> adConfigList = new ArrayList<>();

    private static MyApplication instance;

    private AppComponent appComponent;
    private boolean isAd;

    public static class AdConfig {
        public String location;
        public int isShow;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Runs once the user has agreed to the user agreement and privacy policy: the consent is
     * recorded and the ad SDK is started, after which ads may be requested.
     */
    public void init() {
        DialogUtils.saveAgree(this);
        TTAdManagerHolder.init(this);
        isAd = true;
    }

    public boolean getIsAd() {
        return isAd;
    }

    /**
     * The privacy policy as HTML markup, read from assets/PrivacyPolicy.html.
     */
    public String getPolicy() {
        try (InputStream in = getAssets().open("PrivacyPolicy.html")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
