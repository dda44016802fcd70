/*
 * Signs in when the screen opens, then fetches the account and keeps the token and account fields
 * in the "Shared" preferences file. initViewAndData builds the tab fragments, and initLogin sends
 * the login request that loginType builds. httpCallback(LoginResponse) stores the token and asks
 * for the account; httpCallback(AccountInformationResponse) stores its fields before the tabs are
 * attached. Tab taps go through onClick, which lets only a logged-in user reach the course tab.
 * selectedBottom and showHideFragment keep the highlighted tab and the visible fragment in step.
 */
package com.study.adulttest.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.dragger.bean.UserInfo;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.contract.BaseLoginContract;
import com.study.adulttest.ui.activity.presenter.BaseLoginPresenter;
import com.study.adulttest.ui.fragment.CourseFragment;
import com.study.adulttest.ui.fragment.HomeFragment;
import com.study.adulttest.ui.fragment.MineFragment;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.utils.Util;

/**
 * Host activity with three bottom tabs. It logs in on start and attaches the tab fragments after
 * the account details load, or after the login or account request fails.
 */
public class MainActivity extends BaseMvpActivity<BaseLoginPresenter> implements BaseLoginContract.View,
        View.OnClickListener {

    private LinearLayout mLlHome;
    private HomeFragment mMainFragment;
    private CourseFragment mCourseFragment;
    private LinearLayout mLlCourse;
    private LinearLayout mLlMine;
    private MineFragment mMineFragment;
    private boolean isCollect;
    private Intent intent;
    /**
     * Created once in initLogin, whose null check on this field is what stops a second login from
     * the same instance.
     */
    private MySharedPreferences mMySharedPreferences;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewAndData() {
        mLlHome = findViewById(R.id.ll_main_senior_upgrade_undergraduate);
        mLlMine = findViewById(R.id.ll_main_mine);
        mLlCourse = findViewById(R.id.ll_main_senior_upgrade_training);
        mLlHome.setOnClickListener(this);
        mLlMine.setOnClickListener(this);
        mLlCourse.setOnClickListener(this);

        // All three fragments are created up front, so onNewIntent and setGrade can reach
        // mCourseFragment before any tab is shown.
        mMainFragment = new HomeFragment();
        mCourseFragment = new CourseFragment();
        mMineFragment = new MineFragment();

        intent = getIntent();

        // initLogin must run before any other use of mMySharedPreferences, because it is the only
        // place here that creates it.
        initLogin();

        dialogShow_Protocol();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. Its type extra is forwarded with an
        // empty version, and a course tile's type also opens the course tab (login first).
        setIntent(intent);

        String type = getIntent().getStringExtra(ConstIntent.type);
        mCourseFragment.setGrade(type,"");
        if (!TextUtils.isEmpty(type)) {
            onClick(mLlCourse);
        }

    }

    /**
     * Forwards a grade and version to the course fragment, which may not be on screen yet.
     */
    public void setGrade(String grade,String version){
        mCourseFragment.setGrade(grade,version);
    }

    /**
     * Runs its body once per activity instance. It makes sure a uuid is stored before loginType
     * reads it, then sends the login. The answer comes back in httpCallback(LoginResponse) or
     * httpError.
     */
    protected void initLogin() {
        if (mMySharedPreferences == null) {
            mMySharedPreferences = new MySharedPreferences(this, "Shared");
            String uuid = (String) mMySharedPreferences.getValue("uuid", "");
            if (TextUtils.isEmpty(uuid)) {
                mMySharedPreferences.putValue("uuid", CommUtils.getUniqueID(this));
            }
            mPresenter.login(loginType());
        }
    }

    /**
     * Builds the login request from stored state. A logged-in user with a stored userId logs in as
     * type 3 when loginType holds Wechat.NAME and as type 4 when it holds QQ.NAME, with the userId
     * as union info. Any other stored loginType leaves type and union info unset. A logged-in user
     * without a userId, and a user who is not logged in, log in as type 2 with the device uuid.
     */
    private User loginType() {
        User user = new User();
        UserInfo userInfo = new UserInfo();
        boolean isLogin = CommUtils.isLogin(MainActivity.this);
        if (isLogin) {
            String type = (String) mMySharedPreferences.getValue("loginType", "");
            String userId = (String) mMySharedPreferences.getValue("userId", "");
            if (TextUtils.isEmpty(userId)) {
                // Without a userId the stored uuid is used, or a fresh one if none is stored. The
                // whole preferences file, uuid included, is then cleared before the request is
                // sent.
                String uuid = (String) mMySharedPreferences.getValue("uuid", "");
                if (TextUtils.isEmpty(uuid)) {
                    uuid = CommUtils.getUniqueID(MainActivity.this);
                }
                userInfo.setType(2);
                userInfo.setUnionInfo(uuid);
                mMySharedPreferences.clear();
            } else if (Wechat.NAME.equals(type)) {
                userInfo.setType(3);
                userInfo.setUnionInfo(userId);
            } else if (QQ.NAME.equals(type)) {
                userInfo.setType(4);
                userInfo.setUnionInfo(userId);
            }
        } else {
            String uuid = (String) mMySharedPreferences.getValue("uuid", "");
            userInfo.setType(2);
            userInfo.setUnionInfo(uuid);
        }
        // Channel and app id are set the same way for every login type.
        userInfo.setChannel(Util.getChannel(this));
        userInfo.setAppId("YOUR_WECHAT_APP_ID");
        user.setParam(userInfo);
        return user;
    }


    /**
     * The home and mine tabs switch at once. The course tab sends a user who is not logged in to
     * LoginActivity and leaves the current tab highlighted.
     */
    @Override
    public void onClick(View v) {
        if (v == mLlHome) {
            onSelectedHome();
        } else if (v == mLlMine) {
            onSelectedMine();
        } else if (v == mLlCourse) {
            if (!CommUtils.isLogin(MainActivity.this)) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                onSelectedCourse();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            String result = data.getStringExtra("result");
        }
    }

    /**
     * Each onSelected method recreates its fragment only when the field is null, then highlights
     * its tab and shows that fragment.
     */
    private void onSelectedCourse() {

        if (mCourseFragment == null) {
            mCourseFragment = new CourseFragment();
        }
        selectedBottom(mLlCourse);
        showHideFragment(mCourseFragment);
    }

    private void onSelectedHome() {
        if (mMainFragment == null) {
            mMainFragment = new HomeFragment();
        }
        selectedBottom(mLlHome);
        showHideFragment(mMainFragment);
    }


    private void onSelectedMine() {
        if (mMineFragment == null) {
            mMineFragment = new MineFragment();
        }
        selectedBottom(mLlMine);
        showHideFragment(mMineFragment);
    }

    /**
     * Clears all three tabs and then selects the given one, so at most one tab is selected. A view
     * that is none of the three changes nothing.
     */
    private void selectedBottom(LinearLayout selectedView) {
        if (selectedView == mLlHome) {
            mLlMine.setSelected(false);
            mLlHome.setSelected(false);
            mLlCourse.setSelected(false);
            mLlHome.setSelected(true);
        } else if (selectedView == mLlMine) {
            mLlMine.setSelected(false);
            mLlHome.setSelected(false);
            mLlCourse.setSelected(false);
            mLlMine.setSelected(true);
        } else if (selectedView == mLlCourse) {
            mLlMine.setSelected(false);
            mLlHome.setSelected(false);
            mLlCourse.setSelected(false);
            mLlCourse.setSelected(true);
        }
    }

    @Override
    public void httpError(String t) {
        // A failed login or account request says so and still attaches the tabs, whose own
        // requests run when they show.
        ToastUtils.shortShowStr(this, getString(R.string.erro));
        loadMultipleRootFragment(R.id.fl_ttad, 0, mMainFragment, mCourseFragment, mMineFragment);
        onSelectedHome();
    }

    @Override
    public void httpCallback(LoginResponse bean) {
        // Only a successful response with a non-empty token moves on: the token is saved under
        // "token" first, then the account is requested. Any other response ends the flow here
        // without attaching the tabs.
        if (bean.isSuccess()) {
            String token = bean.getResult();
            if (!TextUtils.isEmpty(token)) {
                mMySharedPreferences.putValue("token", token);
                mPresenter.getAccountInformation();
            }
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse bean) {
        // A response that is not successful attaches nothing. A null result still attaches the
        // tabs but stores no account fields.
        if (bean.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo info = bean.getResult();
            if (info != null) {
                mMySharedPreferences.putValue("MemberUser", info.getId());
                mMySharedPreferences.putValue("level", info.getLevel());
                mMySharedPreferences.putValue("dueTime", info.getDueTime());
            }
            // The fragments are attached after a successful account response or a failed request
            // (httpError). Until then, no tab content is shown.
            loadMultipleRootFragment(R.id.fl_ttad, 0, mMainFragment, mCourseFragment, mMineFragment);
            onSelectedHome();
        }
    }
}
