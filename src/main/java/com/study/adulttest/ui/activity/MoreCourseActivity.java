/*
 * Shows two MoreCourseFragment tabs, "高升本" and "高升专", in one container and switches between them
 * by tap. The second tab opens LoginActivity instead when the user is not logged in. On start it
 * makes sure a "uuid" preference exists, logs in through the presenter with a request built by
 * loginType, stores the returned token, then fetches account information and caches the member id,
 * level and due time. The two httpCallback overloads form that chain: login reply, then
 * getAccountInformation, then the account reply.
 */
package com.study.adulttest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.dragger.bean.UserInfo;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.ui.activity.contract.BaseLoginContract;
import com.study.adulttest.ui.activity.presenter.BaseLoginPresenter;
import com.study.adulttest.ui.fragment.MoreCourseFragment;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.DimenUtil;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.Util;

public class MoreCourseActivity extends BaseMvpActivity<BaseLoginPresenter> implements BaseLoginContract.View, View.OnClickListener {
    private MoreCourseFragment mUndergradeFragment;
    private MoreCourseFragment mTrainingFragment;
    /**
     * Tab label sizes in sp: the selected tab uses 7 and bold, the other uses 6 and regular.
     */
    int mTextSizeSpBig = 7;
    int mTextSizeSpSmall = 6;
    @BindView(R.id.tv_training)
    TextView tv_training;
    @BindView(R.id.tv_undergraduate)
    TextView tv_undergraduate;
    private LinearLayout ll_main_senior_upgrade_undergraduate;
    private LinearLayout ll_main_senior_upgrade_training;
    /**
     * Created in initLogin. While it is null, initLogin creates it and sends the login, so a later
     * call to initLogin sends nothing.
     */
    private MySharedPreferences mMySharedPreferences;
    /**
     * Taken from the "isCollect" intent extra, false when the extra is absent.
     */
    private boolean isCollect;
    @BindView(R.id.iv_verticalbar_undergrade)
    ImageView iv_verticalbar_undergrade;
    @BindView(R.id.iv_verticalbar_trainning)
    ImageView iv_verticalbar_trainning;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        ll_main_senior_upgrade_undergraduate = findViewById(R.id.ll_main_senior_upgrade_undergraduate);
        ll_main_senior_upgrade_training = findViewById(R.id.ll_main_senior_upgrade_training);
        ll_main_senior_upgrade_undergraduate.setOnClickListener(this);
        ll_main_senior_upgrade_training.setOnClickListener(this);
        mUndergradeFragment = MoreCourseFragment.getInstance("高升本");
        mTrainingFragment = MoreCourseFragment.getInstance("高升专");
        // Both fragments are added to the fl_ttad container; onSelectedUndergrade then shows the
        // first tab.
        loadMultipleRootFragment(R.id.fl_ttad, 0,
                mUndergradeFragment,
                mTrainingFragment);
        onSelectedUndergrade();
        Intent intent = getIntent();
        isCollect = intent.getBooleanExtra("isCollect", false);
        initLogin();
        setTextStyle(tv_undergraduate, mTextSizeSpBig,true);
        setTextStyle(tv_training, mTextSizeSpSmall, false);
        dialogShow_Protocol();
    }

    /**
     * Opens the "Shared" preferences, stores a device id under "uuid" if none exists, then sends
     * the login. The uuid must be stored first because loginType reads it.
     */
    protected void initLogin() {
        if (mMySharedPreferences == null) {
            mMySharedPreferences = new MySharedPreferences(this,"Shared");
            String uuid = (String) mMySharedPreferences.getValue("uuid", "");
            if(TextUtils.isEmpty(uuid)){
                mMySharedPreferences.putValue("uuid",CommUtils.getUniqueID(this));
            }
            mPresenter.login(loginType());
        }
    }

    /**
     * Builds the login request. Logged in with no userId gives type 2 with the stored uuid, or a
     * fresh id if it is empty. Logged in with Wechat.NAME gives type 3 and with QQ.NAME type 4,
     * both with the userId. Any other login type leaves type and union info unset. Not logged in
     * gives type 2 with the stored uuid. Channel and app id are set in every case.
     */
    private User loginType() {
        User user = new User();
        UserInfo info = new UserInfo();
        if(CommUtils.isLogin(MoreCourseActivity.this)) {
            String loginType = (String) mMySharedPreferences.getValue("loginType", "");
            String userId = (String) mMySharedPreferences.getValue("userId", "");
            if (TextUtils.isEmpty(userId)) {
                String uuid = (String) mMySharedPreferences.getValue("uuid", "");
                if(TextUtils.isEmpty(uuid)){
                    uuid = CommUtils.getUniqueID(this);
                }
                info.setType(2);
                info.setUnionInfo(uuid);
                // clear() runs after the uuid is copied into the request, so the request still
                // carries it, but every stored key, uuid included, is removed.
                mMySharedPreferences.clear();
            } else if (Wechat.NAME.equals(loginType)) {
                info.setType(3);
                info.setUnionInfo(userId);
            } else if (QQ.NAME.equals(loginType)) {
                info.setType(4);
                info.setUnionInfo(userId);
            }
        }else{
            String uuid = (String) mMySharedPreferences.getValue("uuid", "");
            info.setType(2);
            info.setUnionInfo(uuid);
        }
        info.setChannel(Util.getChannel(this));
        info.setAppId("YOUR_APP_ID");
        user.setParam(info);
        return user;
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_more_course;
    }

    /**
     * A tap on the first tab restyles the labels and shows its fragment. A tap on the second tab
     * restyles the labels first and then either shows its fragment or opens login.
     */
    @Override
    public void onClick(View v) {
        if (v == ll_main_senior_upgrade_undergraduate) {
            setTextStyle(tv_undergraduate, mTextSizeSpBig,true);
            setTextStyle(tv_training, mTextSizeSpSmall, false);
            onSelectedUndergrade();
        } else if (v == ll_main_senior_upgrade_training) {
            setTextStyle(tv_training, mTextSizeSpBig,true);
            setTextStyle(tv_undergraduate, mTextSizeSpSmall, false);
            // When not logged in, the labels are already restyled but the shown fragment does not
            // change.
            if (!CommUtils.isLogin(this)) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                onSelectedSelfDrivingTour();
            }
        }
    }
    /**
     * Converts the sp size to pixels and sets it with COMPLEX_UNIT_PX, so the size is not scaled a
     * second time; selected text is drawn with fake bold.
     */
    private void setTextStyle(TextView textView,int size,boolean selected) {
          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.sp2px(size));
         textView.getPaint().setFakeBoldText(selected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with non-null data reads the "result" extra.
        if (requestCode == 2 && data != null) {
            data.getStringExtra("result");
        }
    }

    /**
     * Creates the training fragment if it is missing, marks its tab selected and shows it in place
     * of the other fragment.
     */
    private void onSelectedSelfDrivingTour() {
        if (mTrainingFragment == null) {
            mTrainingFragment = new MoreCourseFragment();
        }
        selectedBottom(ll_main_senior_upgrade_training);
        showHideFragment(mTrainingFragment);
    }

    private void onSelectedUndergrade() {

        if (mUndergradeFragment == null) {
            mUndergradeFragment = new MoreCourseFragment();
        }
        selectedBottom(ll_main_senior_upgrade_undergraduate);
        showHideFragment(mUndergradeFragment);
    }

    /**
     * Clears both tabs and then selects the given one, so exactly one tab is selected; any other
     * view changes nothing.
     */
    private void selectedBottom(LinearLayout v) {
        if (v == ll_main_senior_upgrade_undergraduate) {
            ll_main_senior_upgrade_undergraduate.setSelected(false);
            ll_main_senior_upgrade_training.setSelected(false);
            ll_main_senior_upgrade_undergraduate.setSelected(true);
        }else if(v == ll_main_senior_upgrade_training){
            ll_main_senior_upgrade_undergraduate.setSelected(false);
            ll_main_senior_upgrade_training.setSelected(false);
            ll_main_senior_upgrade_training.setSelected(true);
        }
    }


    /**
     * A successful login with a non-empty token stores the token and then requests account
     * information. A failure or an empty token ends the chain.
     */
    @Override
    public void httpCallback(LoginResponse loginResponse) {
        if(loginResponse.isSuccess()){
            String token = loginResponse.getResult();
            if(!TextUtils.isEmpty(token)){
                mMySharedPreferences.putValue("token", token);
                mPresenter.getAccountInformation();
            }

        }
    }

    /**
     * Caches the account id under "MemberUser", along with level and dueTime; a failed reply or a
     * null result leaves the cache as it was.
     */
    @Override
    public void httpCallback(AccountInformationResponse accountInformationResponse) {
        if(accountInformationResponse.isSuccess()){
            AccountInformationResponse.AccountInformationInfo accountinfo = accountInformationResponse.getResult();
            // 更新member 用户信息缓存
            if(accountinfo != null){
                mMySharedPreferences.putValue("MemberUser", accountinfo.getId());
                mMySharedPreferences.putValue("level", accountinfo.getLevel());
                mMySharedPreferences.putValue("dueTime", accountinfo.getDueTime());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Network errors are ignored here.
     */
    @Override
    public void httpError(String error) {

    }
    /**
     * Bound to the back button through ButterKnife; it performs a normal back press.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        onBackPressed();
    }
}
