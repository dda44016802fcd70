/*
 * Shows the signed-in account, a horizontal row of up to ten recently watched videos, and rows
 * that open other screens or start MinePresenter requests. Account state comes from three places.
 * The first is the "Shared" preferences read by showAccount. The second is the server replies in
 * the httpCallback overloads, which write back into those preferences. The third is the EventBus
 * messages posted by the login screen. Requests the user starts set mActionError before they run,
 * so httpError shows a toast only for those, while the background refreshes fail without a
 * message. mIsCancelAccount likewise carries which logout row was tapped through to the reply.
 */
package com.study.adulttest.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.study.adulttest.BuildConfig;
import com.study.adulttest.R;
import com.study.adulttest.adapter.MineStudyRecordAdapter;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.CloseLoginMessage;
import com.study.adulttest.bean.EventBusMessage;
import com.study.adulttest.bean.GetHistoryListBean;
import com.study.adulttest.bean.VersionUpdataBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.response.VersionUpdataResponse;
import com.study.adulttest.ui.activity.AboutUsActivity;
import com.study.adulttest.ui.activity.CollectActivity;
import com.study.adulttest.ui.activity.HelpFeedbackActivity;
import com.study.adulttest.ui.activity.HistoryVideoPlayActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.SettingActivity;
import com.study.adulttest.ui.activity.StudyRecordActivity;
import com.study.adulttest.ui.activity.VipActivity;
import com.study.adulttest.ui.activity.WebPrivacyPolicyActivity;
import com.study.adulttest.ui.activity.contract.MineContract;
import com.study.adulttest.ui.activity.presenter.MinePresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.view.XCRoundImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

/**
 * Mine tab: the account (name, picture, membership), the recently watched videos, and the rows
 * that open collections, history, settings, membership, feedback, about, privacy, sharing and
 * the version check. Logging out and cancelling the account work as in SettingActivity.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {

    /**
     * tv_vesion shows the build version, and rl_log_out and rl_zx are visible only while signed
     * in.
     */
    RecyclerView rv_study_record;
    XCRoundImageView img_user;
    TextView tv_user_name;
    TextView tv_vesion;
    FrameLayout ll_view;
    LinearLayout ll_Vip;
    RelativeLayout rl_log_out;
    RelativeLayout rl_zx;
    TextView tv_vip_time;
    FrameLayout fl_ad;

    /**
     * Every stored account value (token, userName, userIcon, level, dueTime, MemberUser) is read
     * and written through this one store.
     */
    private MySharedPreferences mMySharedPreferences;
    private MineStudyRecordAdapter mStudyRecordAdapter;
    /**
     * Text shown by httpError for the request the user started; null while no such request runs.
     */
    private String mActionError;
    /**
     * True while the pending logout is the account cancellation (rl_zx).
     */
    private boolean mIsCancelAccount;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // The store must exist before showAccount, which reads from it on the next line.
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        tv_vesion.setText("V" + BuildConfig.VERSION_NAME);
        initStudyRecordAdapter();
        showAccount();
    }

    private void initStudyRecordAdapter() {
        mStudyRecordAdapter = new MineStudyRecordAdapter();
        // The list is horizontal, so recent videos scroll sideways under the account header.
        rv_study_record.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mStudyRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole loaded list is passed so the player has the other recent items
                // alongside the tapped one.
                List<HistoryListResponse.ListBean> data = mStudyRecordAdapter.getData();
                HistoryListResponse.ListBean item = data.get(position);
                Intent intent = new Intent(getActivity(), HistoryVideoPlayActivity.class);
                intent.putExtra(ConstIntent.resContent, item.getContent());
                intent.putExtra(ConstIntent.id, item.getId());
                intent.putExtra(ConstIntent.start, item.getStar());
                // The list is copied into a new ArrayList because putExtra takes a Serializable,
                // which ArrayList is and List is not.
                intent.putExtra(ConstIntent.res_list, new ArrayList<>(data));
                intent.putExtra("title", item.getName());
                startActivity(intent);
            }
        });
        rv_study_record.setAdapter(mStudyRecordAdapter);
    }

    /**
     * Each time the tab shows, the account and the recently watched list are fetched again.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The tab can become visible before injection or before initViewAndData has built the
        // adapter, and this check skips the refresh in that case.
        if (mPresenter == null || mStudyRecordAdapter == null) {
            return;
        }
        // Stored values are shown at once, and the membership line is replaced when the account
        // reply arrives.
        showAccount();
        mPresenter.getAccountInformation();
        requestHistoryList();
    }

    private void requestHistoryList() {
        GetHistoryListBean getHistoryListBean = new GetHistoryListBean();
        // The request asks for the first page, holding up to ten entries, with an empty filter.
        getHistoryListBean.setPageNum(1);
        getHistoryListBean.setPageSize(10);
        getHistoryListBean.setParam(new GetHistoryListBean.ParamBean());
        mPresenter.getHistoryList(getHistoryListBean);
    }

    /**
     * Name and picture come from the sign-in that LoginActivity stored; the membership from
     * "level" and "dueTime".
     */
    private void showAccount() {
        // Being signed in decides which header is shown and whether the logout and cancellation
        // rows appear.
        boolean isLogin = CommUtils.isLogin(getActivity());
        if (isLogin) {
            String userName = (String) mMySharedPreferences.getValue("userName", "");
            String userIcon = (String) mMySharedPreferences.getValue("userIcon", "");
            showUser(userName, userIcon);
            rl_log_out.setVisibility(View.VISIBLE);
            rl_zx.setVisibility(View.VISIBLE);
        } else {
            tv_user_name.setText("点击登录");
            img_user.setImageResource(R.mipmap.ic_launcher);
            rl_log_out.setVisibility(View.GONE);
            rl_zx.setVisibility(View.GONE);
        }
        // Membership is shown from the stored level and dueTime in both branches.
        showVip((String) mMySharedPreferences.getValue("level", ""), (String) mMySharedPreferences.getValue("dueTime", ""));
    }

    private void showUser(String userName, String userIcon) {
        // A signed-in user with no stored name sees the generic "已登录" text instead of a blank.
        tv_user_name.setText(TextUtils.isEmpty(userName) ? "已登录" : userName);
        if (TextUtils.isEmpty(userIcon)) {
            img_user.setImageResource(R.mipmap.ic_launcher);
        } else {
            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this).load(userIcon).into(img_user);
        }
    }

    /**
     * An empty level or "0" (what the server gives a non-member) means no membership; a member
     * without a due time holds it for good.
     */
    private void showVip(String level, String dueTime) {
        // For example, level "0" shows 未开通会员; level "1" with an empty dueTime shows 永久会员; level
        // "1" with a due time shows the prefix followed by that time.
        if (TextUtils.isEmpty(level) || "0".equals(level)) {
            tv_vip_time.setText("未开通会员");
        } else if (TextUtils.isEmpty(dueTime)) {
            tv_vip_time.setText("永久会员");
        } else {
            tv_vip_time.setText("会员到期时间：" + dueTime);
        }
    }

    public void btn_Login_Click(View view) {
        // The switch dispatches on the tapped view's id, and ids it does not list do nothing.
        switch (view.getId()) {
            case R.id.ll_login:
                // Tapping the header while signed in does nothing.
                if (!CommUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_vip:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.rl_collect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.iv_recently_watch:
                startActivity(new Intent(getActivity(), StudyRecordActivity.class));
                break;
            case R.id.img_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_bzfk:
                startActivity(new Intent(getActivity(), HelpFeedbackActivity.class));
                break;
            case R.id.rl_gywm:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.rl_yszc:
                Intent privacyIntent = new Intent(getActivity(), WebPrivacyPolicyActivity.class);
                // The privacy page is a bundled asset, so it opens without a network.
                privacyIntent.putExtra("url", "file:///android_asset/PrivacyPolicy.html");
                privacyIntent.putExtra("title", "用户隐私协议");
                startActivity(privacyIntent);
                break;
            case R.id.rl_fxhy:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The message goes out as plain text through the system chooser, built around the
                // app's own name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "我在用" + getString(R.string.app_name) + "备考成人高考，推荐你也试试！");
                startActivity(Intent.createChooser(shareIntent, "分享给好友"));
                break;
            case R.id.rl_give_me_a_good_comment:
                // The store link is built from this build's application id.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID));
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The resolveActivity check avoids starting an intent that no installed app
                // handles, which would throw ActivityNotFoundException.
                if (marketIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(marketIntent);
                } else {
                    ToastUtils.shortShowStr(getActivity(), "未找到应用市场");
                }
                break;
            case R.id.rl_bbgx:
                // The permission check runs first, and initPermisson sends the version request
                // only after it.
                MineFragmentPermissionsDispatcher.initPermissonWithPermissionCheck(this);
                break;
            case R.id.rl_log_out:
                // Both logout rows call the same logOut request; the flag set here is what
                // httpCallback(BaseResponse) passes on to tell them apart.
                mIsCancelAccount = false;
                // This sets the text httpError will show if this request fails.
                mActionError = "退出登录失败，请重试";
                mPresenter.logOut();
                break;
            case R.id.rl_zx:
                mIsCancelAccount = true;
                mActionError = "注销失败，请重试";
                mPresenter.logOut();
                break;
        }
    }

    /**
     * Runs once storage may be written, which a downloaded update needs: asks the server for the
     * current version.
     */
    void initPermisson() {
        // This is set before the request so that a failure shows a toast naming the update check.
        mActionError = "检查更新失败，请重试";
        VersionUpdataBean versionUpdataBean = new VersionUpdataBean();
        VersionUpdataBean.ParamBean paramBean = new VersionUpdataBean.ParamBean();
        // The installed version name is sent, so the server can compare it with its latest
        // version.
        paramBean.setVersion(BuildConfig.VERSION_NAME);
        versionUpdataBean.setParam(paramBean);
        mPresenter.settingVersion(versionUpdataBean);
    }

    void onPermissionDenied() {
        ToastUtils.shortShowStr(getActivity(), "未获得存储权限，无法检查更新");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher sees the result first, and then this fragment shows its own notice when
        // the grant check fails.
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            onPermissionDenied();
        }
    }

    /**
     * A sign-in reply: stores the new token, then refreshes the account.
     */
    @Override
    public void httpCallback(LoginResponse loginResponse) {
        // A failed reply or an empty token leaves the stored token and the account unchanged.
        if (loginResponse.isSuccess() && !TextUtils.isEmpty(loginResponse.getResult())) {
            mMySharedPreferences.putValue("token", loginResponse.getResult());
            mPresenter.getAccountInformation();
        }
    }

    /**
     * The logout reply, handled as SettingActivity does.
     */
    @Override
    public void httpCallback(BaseResponse baseResponse) {
        // It is cleared before anything else, so a later background failure does not reuse the
        // logout error text.
        mActionError = null;
        if (!baseResponse.isSuccess()) {
            ToastUtils.shortShowStr(getActivity(), "操作失败，请重试！");
            return;
        }
        // The flag chosen at the tap decides whether SettingActivity treats this as a logout or an
        // account cancellation.
        SettingActivity.forgetAccount(getActivity(), mIsCancelAccount);
    }

    /**
     * When the server has a newer version with a download address, offers to open it; otherwise
     * says this version is current.
     */
    @Override
    public void httpCallback(VersionUpdataResponse versionUpdataResponse) {
        mActionError = null;
        final VersionUpdataResponse.ResultBean result = versionUpdataResponse.getResult();
        // A failed reply, a missing result, no update flag or an empty URL all end at the
        // up-to-date toast.
        if (!versionUpdataResponse.isSuccess() || result == null || !result.getIsUpdate() || TextUtils.isEmpty(result.getUrl())) {
            ToastUtils.shortShowStr(getActivity(), "当前已是最新版本 V" + BuildConfig.VERSION_NAME);
            return;
        }
        // "以后再说" only closes the dialog, and "立即更新" hands the URL to whatever app handles
        // ACTION_VIEW.
        new AlertDialog.Builder(getActivity())
                .setTitle("发现新版本 V" + result.getVersion())
                .setMessage("当前版本 V" + BuildConfig.VERSION_NAME + "，是否下载新版本？")
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.getUrl())));
                    }
                })
                .show();
    }

    @Override
    public void httpCallback(AccountInformationResponse accountInformationResponse) {
        // The values are stored first so the next showAccount matches them; a failed reply keeps
        // the old stored values on screen.
        if (accountInformationResponse.isSuccess() && accountInformationResponse.getResult() != null) {
            AccountInformationResponse.AccountInformationInfo info = accountInformationResponse.getResult();
            mMySharedPreferences.putValue("MemberUser", info.getId());
            mMySharedPreferences.putValue("level", info.getLevel());
            mMySharedPreferences.putValue("dueTime", info.getDueTime());
            showVip(info.getLevel(), info.getDueTime());
        }
    }

    @Override
    public void httpCallback(HistoryListResponse historyListResponse) {
        List<HistoryListResponse.ListBean> list = historyListResponse.getList();
        // A null list becomes an empty one, so the row is cleared rather than left stale.
        mStudyRecordAdapter.setNewData(list == null ? new ArrayList<HistoryListResponse.ListBean>() : list);
    }

    @Override
    public void httpError(String msg) {
        // Background refreshes leave mActionError null, so their failures show nothing.
        if (mActionError != null) {
            ToastUtils.shortShowStr(getActivity(), mActionError);
            mActionError = null;
        }
    }

    /**
     * This contract callback has nothing to do on this screen.
     */
    @Override
    public void httpErrorChangeCollect(String msg) {
    }

    /**
     * Posted by LoginActivity once a sign-in has been stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        // The header is filled straight from the message, without reading the preferences.
        showUser(message.getUserName(), message.getUserIcon());
        rl_log_out.setVisibility(View.VISIBLE);
        rl_zx.setVisibility(View.VISIBLE);
        showVip(message.getLevel(), message.getDueTime());
    }

    /**
     * Posted by LoginActivity right after EventBusMessage, when the login screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseLoginMessage message) {
        // A closed login screen without a sign-in changes nothing.
        if (message.isLogin()) {
            // Preferences are read again and the recent list is requested for the new account.
            showAccount();
            requestHistoryList();
        }
    }
}
