/*
 * Implements the login presenter's view contract, but every httpCallback and httpError is empty
 * and no request is started. All the work is in onViewClicked: back closes the screen, and confirm
 * passes the trimmed number to a messaging app together with a prefilled invitation text.
 */
package com.study.adulttest.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.ui.activity.contract.LoginContract;
import com.study.adulttest.ui.activity.presenter.LoginPresenter;
import com.study.adulttest.utils.ToastUtils;

/**
 * Invites a friend: the entered mobile number gets a text message recommending the app.
 */
public class AddFriendsActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    TextView bt_Sure;
    EditText tv_Mobile_Num;
    AppCompatImageView iv_Back;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_sure:
                // Trimming turns whitespace-only input into an empty string, so the check below
                // catches it too.
                String mobile = tv_Mobile_Num.getText().toString().trim();
                // This is the only check on the number; any non-empty text becomes the smsto:
                // target.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.shortShowStr(this, "请输入好友的手机号");
                    return;
                }
                // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to that number
                // instead of sending directly, so the user still confirms and sends.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
                // The message names the app through the app_name string resource, so renaming the
                // app changes the message too.
                intent.putExtra("sms_body", "我正在用" + getString(R.string.app_name) + "备考成人高考，一起来学习吧！");
                startActivity(intent);
                break;
        }
    }

    /**
     * Required by LoginContract.View. This screen never calls the presenter, so these callbacks
     * stay empty.
     */
    @Override
    public void httpCallback(BaseResponse baseResponse) {
    }

    @Override
    public void httpCallback(LoginResponse loginResponse) {
    }

    @Override
    public void httpCallback(AccountInformationResponse accountInformationResponse) {
    }

    @Override
    public void httpError(String msg) {
    }
}
