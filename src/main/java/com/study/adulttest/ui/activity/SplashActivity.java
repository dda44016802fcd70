/*
 * Startup runs in this order: initViewAndData sends the build's version name to
 * SplashPresenter.selectSplash. The reply either opens a non-cancelable update dialog or goes
 * straight to goOn, and a network error also goes to goOn. goOn shows a splash ad when
 * MyApplication's ad flag is on, otherwise it opens MainActivity. If the ad fails, times out, is
 * skipped or runs out, MainActivity opens, and this screen finishes whenever it does.
 */
package com.study.adulttest.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.study.adulttest.BuildConfig;
import com.study.adulttest.MyApplication;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.bean.VersionUpdataBean;
import com.study.adulttest.response.VersionUpdataResponse;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.contract.SplashContract;
import com.study.adulttest.ui.activity.presenter.SplashPresenter;

/**
 * Start screen after the consent gate: checks the app version, then shows the splash ad when ads
 * are on, and moves on to MainActivity.
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.View {

    FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        VersionUpdataBean versionUpdataBean = new VersionUpdataBean();
        VersionUpdataBean.ParamBean paramBean = new VersionUpdataBean.ParamBean();
        // The server decides whether an update exists by comparing with this version name; this
        // screen only reads isUpdate.
        paramBean.setVersion(BuildConfig.VERSION_NAME);
        versionUpdataBean.setParam(paramBean);
        mPresenter.selectSplash(versionUpdataBean);
    }

    @Override
    public void httpCallback(VersionUpdataResponse versionUpdataResponse) {
        VersionUpdataResponse.ResultBean result = versionUpdataResponse.getResult();
        // All three must hold to show the dialog. A failed reply, a missing result or isUpdate
        // false continues startup with no prompt.
        if (versionUpdataResponse.isSuccess() && result != null && result.getIsUpdate()) {
            showUpdateDialog(result);
        } else {
            goOn();
        }
    }

    @Override
    public void httpError(String msg) {
        // A failed version check never blocks startup; it continues as if no update were offered.
        goOn();
    }

    private void showUpdateDialog(final VersionUpdataResponse.ResultBean result) {
        // Not cancelable, so back or outside taps can't dismiss it. The user has to pick a button,
        // and both paths call goOn.
        new AlertDialog.Builder(this)
                .setTitle("发现新版本")
                .setMessage("检测到新版本 " + result.getVersion() + "，是否立即更新？")
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands the update URL to whatever app handles ACTION_VIEW, then continues
                        // startup right away, so this screen still moves on while that app opens.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.getUrl())));
                        goOn();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goOn();
                    }
                })
                .show();
    }

    private void goOn() {
        // The ad decision comes from MyApplication's getIsAd. When it is false, no ad SDK call is
        // made.
        if (((MyApplication) getApplication()).getIsAd()) {
            csjSplash();
        } else {
            goToMainActivity();
        }
    }

    private void csjSplash() {
        // A new TTAdNative bound to this activity is created for each call.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Requests a single splash ad and allows deep links.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        // The last argument is a timeout of 3000 milliseconds. If no ad loads within 3 seconds,
        // onTimeout sends the user on to MainActivity.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error goes straight to MainActivity, so a missing ad never blocks
                // startup.
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Clears the container first so only the ad's view is shown in it.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(ad.getSplashView());
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Clicks and impressions are not acted on. This screen moves on only when the
                    // ad is skipped or its display time runs out.
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
            }
        }, 3000);
    }

    /**
     * finish() removes the splash screen from the back stack, so pressing back in MainActivity
     * does not return here.
     */
    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
