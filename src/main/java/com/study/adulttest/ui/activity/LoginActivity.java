/*
 * Signs a user in through QQ or WeChat using ShareSDK once the agreement box is ticked, then
 * fetches and caches the account details. A login click checks the agreement and whether the
 * client app is installed, then calls tencentLogin. Its listener builds a User from the platform's
 * profile data and posts it to a Handler, whose callback passes it to the presenter's login. A
 * non-empty result token is saved and leads to getAccountInformation; that callback writes the
 * profile to SharedPreferences, posts EventBus messages and opens MainActivity, while login
 * failures clear loginType and show a toast.
 */
package com.study.adulttest.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.CloseLoginMessage;
import com.study.adulttest.bean.EventBusMessage;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.dragger.bean.UserInfo;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.contract.LoginContract;
import com.study.adulttest.ui.activity.presenter.LoginPresenter;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.utils.Util;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    ImageView img_select;
    private Context mContext;
    /**
     * userIcon, userName and userId are filled in the platform callback but saved only after
     * account information arrives. loginType starts null and is set once a login starts.
     */
    private String userIcon, userName, userId, token, loginType = null;
    private MySharedPreferences mySharedPreferences;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndData() {
        initData();
    }

    private void initData() {
        mContext = this;
        // Uses the same "Shared" preference file as the video screen.
        mySharedPreferences = new MySharedPreferences(this, "Shared");

    }


    public void btn_Login_Click(View view) {
        switch (view.getId()) {
            case R.id.qq_login:
                // The agreement gate: img_select's selected state is toggled by the ll_ty case
                // below, and both login cases check it first.
                if (!img_select.isSelected()) {
                    ToastUtils.shortShowStr(mContext, "请选择同意");
                    return;
                }
                if (Util.isQQClientAvailable(mContext)) {
                    // loginType is set after authorization has been started. The listener tests
                    // platformName instead, so this order does not change the type sent.
                    tencentLogin(QQ.NAME);
                    loginType = QQ.NAME;
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装QQ客户端");
                }
                break;
            case R.id.ll_ty:

                if (img_select.isSelected())
                    img_select.setSelected(false);
                else
                    img_select.setSelected(true);
                break;
            case R.id.tv_yhxy:
                Intent intent = new Intent(mContext, WebUrlActivity.class);
                // Both documents are local asset pages shown in WebUrlActivity.
                intent.putExtra("url", "file:///android_asset/UserProtocol.html");
                intent.putExtra("title", "用户许可协议");
                startActivity(intent);
                break;
            case R.id.tv_yszy:
                intent = new Intent(mContext, WebUrlActivity.class);
                intent.putExtra("url", "file:///android_asset/PrivacyProtocol2.html");
                intent.putExtra("title", "隐私保护指引");
                startActivity(intent);
                break;
            case R.id.wx_login:
                if (!img_select.isSelected()) {
                    ToastUtils.shortShowStr(mContext, "请选择同意");
                    return;
                }
                if (Util.isWeixinAvilible(mContext)) {
                    tencentLogin(Wechat.NAME);
                    loginType = Wechat.NAME;
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信客户端");
                }
                break;
        }
    }

    private void tencentLogin(final String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // Both platforms take this same path; only platformName differs.
        ShareSDK.setActivity(this);
        // Only the user-info action is handled; an error shows the login failure message and a
        // cancel leaves the screen unchanged.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // 获取用户信息
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb db = platform.getDb();//获取数平台数据DB
                    //通过DB获取各种数据
                    token = db.getToken();
                    db.getUserGender();
                    userIcon = db.getUserIcon();
                    userId = db.getUserId();
                    userName = db.getUserName();
                    User user = new User();
                    UserInfo userInfo = new UserInfo();
                    // Type 4 marks QQ and 3 marks WeChat; any other platform name leaves the type
                    // unset.
                    if (QQ.NAME.equals(platformName))
                        userInfo.setType(4);
                    else if (Wechat.NAME.equals(platformName))
                        userInfo.setType(3);
                    userInfo.setUnionInfo(userId);
                    userInfo.setNickName(userName);
                    userInfo.setHeadImgUrl(userIcon);
                    userInfo.setAppId("YOUR_WECHAT_APP_ID");
                    user.setParam(userInfo);
                    // The User goes through handler so the presenter call runs on the thread that
                    // created the handler. That is the thread that built the activity, because
                    // handler is a field initializer.
                    Message msg = new Message();
                    msg.what = 1;

                    Bundle data = new Bundle();
                    data.putSerializable("loginParam", user);
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // The failure toast is posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.login_failure));
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        // Starts authorization and the user-info request. Results arrive in the listener above;
        // only ACTION_USER_INFOR completions are acted on.
        platform.showUser(null);//授权并获取用户信息
    }

    /**
     * Handles only what == 1. Returning false lets Handler's own handleMessage run too, and the
     * base Handler's version does nothing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                User param = (User) message.getData().getSerializable("loginParam");
                mPresenter.login(param);
            }
            return false;
        }
    });


    @Override
    public void httpCallback(LoginResponse response) {
        if (response.isSuccess()) {
            // The result string is the token. An empty string is treated like a failed response.
            String jsonParam = response.getResult();
            if (!TextUtils.isEmpty(jsonParam)) {
                mySharedPreferences.putValue("token", jsonParam);
                mPresenter.getAccountInformation();
            } else {
                mySharedPreferences.putValue("loginType", "");
                ToastUtils.shortShowStr(mContext, getResources().getString(R.string.login_failure));
            }
        } else {
            mySharedPreferences.putValue("loginType", "");
            ToastUtils.shortShowStr(mContext, getResources().getString(R.string.login_failure));
        }
    }

    @Override
    public void httpError(String error) {
        mySharedPreferences.putValue("loginType", "");
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void httpCallback(AccountInformationResponse response) {
        // On failure, or when the result is null, nothing is stored and no message is shown, so
        // the login screen stays open.
        if (response.isSuccess()) {
            String level, dueTime;
            AccountInformationResponse.AccountInformationInfo info = response.getResult();
            if (null != info) {
                level = info.getLevel();
                dueTime = info.getDueTime();
                mySharedPreferences.putValue("userIcon", userIcon);
                mySharedPreferences.putValue("userName", userName);
                mySharedPreferences.putValue("loginType", loginType);
                mySharedPreferences.putValue("isLogin", true);
                mySharedPreferences.putValue("userId", userId);
                mySharedPreferences.putValue("MemberUser", info.getId());
                mySharedPreferences.putValue("level", level);
                mySharedPreferences.putValue("dueTime", dueTime);
                // An empty level still notifies, but passes empty level and due time even though
                // dueTime has already been stored.
                if (!TextUtils.isEmpty(level))
                    notice(level, dueTime);
                else
                    notice("", "");
            }
        }
    }

    @Override
    public void httpCallback(BaseResponse response) {

    }

    /**
     * Posts the profile update and then a CloseLoginMessage with ts set to true, then starts
     * MainActivity and finishes this screen.
     */
    private void notice(String level, String dueTime) {
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setUserIcon(userIcon);
        eventBusMessage.setUserName(userName);
        eventBusMessage.setLevel(level);
        eventBusMessage.setDueTime(dueTime);
        EventBus.getDefault().post(eventBusMessage);
        CloseLoginMessage closeLoginMessage = new CloseLoginMessage();
        closeLoginMessage.setTs(true);
        EventBus.getDefault().post(closeLoginMessage);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
