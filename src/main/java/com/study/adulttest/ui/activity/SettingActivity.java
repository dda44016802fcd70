package com.study.adulttest.ui.activity;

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
    private MySharedPreferences mMySharedPreferences;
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
        mMySharedPreferences = new MySharedPreferences(this, "Shared");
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
        if (mIsCancelAccount) {
            mMySharedPreferences.clear();
            ToastUtils.shortShowStr(this, "账号已注销");
        } else {
            mMySharedPreferences.putValue("token", "");
            mMySharedPreferences.putValue("isLogin", false);
            mMySharedPreferences.putValue("userId", "");
            mMySharedPreferences.putValue("loginType", "");
            mMySharedPreferences.putValue("userIcon", "");
            mMySharedPreferences.putValue("userName", "");
            mMySharedPreferences.putValue("MemberUser", "");
            mMySharedPreferences.putValue("level", "");
            mMySharedPreferences.putValue("dueTime", "");
            ToastUtils.shortShowStr(this, "已退出登录");
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void httpError(String msg) {
        ToastUtils.shortShowStr(this, getString(R.string.erro));
    }
}
