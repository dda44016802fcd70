package com.study.adulttest.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.contract.SettingContract;
import com.study.adulttest.ui.activity.presenter.SettingPresenter;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.ToastUtils;

/**
 * Settings: log out (退出登录) and cancel the account (注销). Both end the session on the server;
 * log out then forgets the signed-in account, cancel forgets every local record, and the app
 * restarts at MainActivity as a guest.
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View, View.OnClickListener {

    RelativeLayout rl_tcdl;
    RelativeLayout rl_zx;
    private boolean mIsCancelAccount;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        rl_tcdl.setOnClickListener(this);
        rl_zx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_log_out:
                mIsCancelAccount = false;
                mPresenter.logOut();
                break;
            case R.id.rl_zx:
                mIsCancelAccount = true;
                mPresenter.logOut();
                break;
        }
    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {
        if (!baseResponse.isSuccess()) {
            ToastUtils.shortShowStr(this, "操作失败，请重试！");
            return;
        }
        forgetAccount(this, mIsCancelAccount);
    }

    /**
     * After a logout reply, here and on the mine tab: logging out forgets the signed-in account
     * (the device "uuid" stays), cancelling forgets every local record, and the app restarts at
     * MainActivity, which signs in again as a guest.
     */
    public static void forgetAccount(Activity activity, boolean cancelAccount) {
        MySharedPreferences preferences = new MySharedPreferences(activity, "Shared");
        if (cancelAccount) {
            preferences.clear();
            ToastUtils.shortShowStr(activity, "账号已注销");
        } else {
            preferences.putValue("token", "");
            preferences.putValue("isLogin", false);
            preferences.putValue("userId", "");
            preferences.putValue("loginType", "");
            preferences.putValue("userIcon", "");
            preferences.putValue("userName", "");
            preferences.putValue("MemberUser", "");
            preferences.putValue("level", "");
            preferences.putValue("dueTime", "");
            ToastUtils.shortShowStr(activity, "已退出登录");
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void httpError(String msg) {
        ToastUtils.shortShowStr(this, getString(R.string.erro));
    }
}
