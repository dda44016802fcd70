/*
 * Shows a scrolling list of past-exam practice papers with pull-to-refresh and load-more, opens
 * the tapped paper in TrueQuetionPracticeActivity, and can show a full-screen video ad on entry.
 * initViewAndData starts the ad load when Util.isOpenAd allows it, requests the list and builds
 * the adapter. Refresh, load-more and onRestart all reach the presenter through
 * requestTrueQuestionMockTesteData, and the reply comes back in httpGetExerciseTopListCallback or
 * httpError. mCurAction is the shared state: every trigger sets it before requesting, and the
 * callbacks read it to choose between replacing and appending the data and to decide which
 * indicator to stop.
 */
package com.study.adulttest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.adulttest.R;
import com.study.adulttest.adapter.TrueQustionTestAdapter;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.bean.GetExerciseTopicListBean;
import com.study.adulttest.bean.WxPayMessageBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.GetExerciseTopListResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.TrueQuestionMockTestContract;
import com.study.adulttest.ui.activity.presenter.TrueQuestionMockTestPresenter;
import com.study.adulttest.utils.MyLogUtils;
import com.study.adulttest.utils.Util;
import com.study.adulttest.view.TTAdManagerHolder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrueQuestionPracticeListActivity extends BaseMvpActivity<TrueQuestionMockTestPresenter> implements TrueQuestionMockTestContract.View {

    @BindView(R.id.tv_content)
    TextView tv_title;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_course_outline)
    RecyclerView rv_yoga;

    /**
     * Value of mCurAction for a full reload: the reply replaces the adapter's list and ends the
     * pull-to-refresh indicator.
     */
    private static int ACTION_REFRESH = 0;
    /**
     * Value of mCurAction for paging: the reply is appended to the list and ends the load-more
     * indicator.
     */
    private static int ACTION_LOADMORE = 1;
    /**
     * Rises by one only after a successful load-more and goes back to 1 on pull-to-refresh, so a
     * failed load-more keeps the same page for the next try.
     */
    private int mCurPage = 1;
    /**
     * Read by both callbacks, so it must be set before each request is sent.
     */
    private int mCurAction = ACTION_REFRESH;

    private TrueQustionTestAdapter trueQustionTestAdapter;
    private long startBannerTime = 0;
    //横幅广告视图
    private TTNativeExpressAd mTTBannerAd;
    private ResourceResponse mResponse;
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;

    boolean mHasBannerShowDownloadActive = false;
    private boolean mIsLoaded = false;//全屏视频是否加载成功
    private List<TTNativeExpressAd> mADList;
    /**
     * Holds the loaded ad until it is cached and shown, then is cleared.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    private boolean mHasNewShowDownloadActive = false;
    private boolean mADDataRequestComplete = false;
    private boolean isShowAd = false;
    private boolean mIsLoading = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_true_question_test;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Reloads the list when the user comes back to this screen, for example from a paper. Setting
     * the refresh action makes the reply replace the adapter data instead of appending to it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mCurAction = ACTION_REFRESH;
        requestTrueQuestionMockTesteData(false);
    }

    @Override
    protected void initViewAndData() {
        //全屏视频广告
        if (Util.isOpenAd(this)) {
            MyLogUtils.log(MyLogUtils.goTo, "if (Util.isOpenAd(mContext)){ {" + Util.isOpenAd(this) + "csjSplash()");
            fullScreenAD();
        } else {
            MyLogUtils.log(MyLogUtils.goTo, "if (Util.isOpenAd(mContext)){ {" + Util.isOpenAd(this) + "}else {}");
        }
        //真题练习
        requestTrueQuestionMockTesteData(false);

        tv_title.setText("真题练习");

        initAdapter();
    }

    /**
     * Builds the adapter and vertical layout, routes taps to the practice screen, and hooks both
     * refresh gestures to the list request.
     */
    private void initAdapter() {
        trueQustionTestAdapter = new TrueQustionTestAdapter();
        // The anonymous subclass lets the list scroll vertically in every case.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_yoga.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        // position indexes the adapter's current data, so the id sent is that of the row the user
        // tapped.
        trueQustionTestAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<GetExerciseTopListResponse.ListBean> data = trueQustionTestAdapter.getData();
            String id = data.get(position).getId();

            Intent intent = new Intent(this, TrueQuetionPracticeActivity.class);
            intent.putExtra(ConstIntent.type, ConstType.Answer_TrueQuestion_TestPaper_First);
            intent.putExtra("title", "真题模考");
            intent.putExtra(ConstIntent.id, id);
            startActivity(intent);
        });
        rv_yoga.setAdapter(trueQustionTestAdapter);

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page count starts again at 1; the request itself asks for page 0 because
                // isLoadMore is false.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestResourceExit(false, "47");
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurAction = ACTION_LOADMORE;
                requestResourceExit(true, "47");
            }
        });
    }


    @Override
    public void httpGetExerciseTopListCallback(GetExerciseTopListResponse response) {
        // On failure the list already shown is kept and only the active indicator is stopped.
        if (response.isSuccess()) {

            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                trueQustionTestAdapter.setNewData(response.getList());
            } else if (mCurAction == ACTION_LOADMORE) {
                mSmartRefresh.finishLoadMore();

                // Appends the new page to the adapter's own list and passes it back in, so rows
                // already shown stay in place. Example: 20 rows plus a page of 10 gives 30, and
                // mCurPage goes from 1 to 2.
                List<GetExerciseTopListResponse.ListBean> data = trueQustionTestAdapter.getData();
                data.addAll(response.getList());
                trueQustionTestAdapter.setNewData(data);
                mCurPage++;
            }
        } else {
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
            } else if (mCurAction == ACTION_LOADMORE) {
                mSmartRefresh.finishLoadMore();
            }
        }
    }

    /**
     * A single request asks for page 0 with room for 1000 entries; load-more asks for the next
     * page. It does not change mCurAction, so the reply is applied according to the action set
     * last.
     */
    private void requestTrueQuestionMockTesteData(boolean isLoadMore) {
        GetExerciseTopicListBean getExerciseTopListEntity = new GetExerciseTopicListBean();
        GetExerciseTopicListBean.ParamBean paramBean = new GetExerciseTopicListBean.ParamBean();
        getExerciseTopListEntity.setPageSize(1000);
        paramBean.setType(ConstType.True_Question_Practice);
        // Worked case: a refresh sends page 0; a load-more with mCurPage at 1 sends page 2, and
        // after it succeeds the next load-more sends page 3.
        getExerciseTopListEntity.setPageNum(isLoadMore ? mCurPage + 1 : 0);
        getExerciseTopListEntity.setParam(paramBean);
        mPresenter.getExerciseTopList(getExerciseTopListEntity);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver each posted WxPayMessageBean here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean message) {
        message.isWxPay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in this activity's window, so the content view has to be
        // set by super.onCreate first; it fills the three bound fields and hooks iv_back to
        // onViewClicked.
        ButterKnife.bind(this);

    }

    /**
     * Inflates dialog_common into a dialog styled with loading_dialog_style, shows it and keeps it
     * in alertDialog.
     */
    public void dialogShow() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_common, null);// 得到加载view
        alertDialog = new AlertDialog.Builder(this, R.style.loading_dialog_style).setView(v).create();
        alertDialog.show();
    }

    /**
     * Stops whichever indicator matches the last action; the list is left as it was.
     */
    @Override
    public void httpError(String message) {
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * The ad loader is created for this activity and permissions are requested before the load
     * starts.
     */
    private void fullScreenAD() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //申请广告所需权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        loadFullscreenvideoAd();
    }


    /**
     * Requests a vertical full-screen video ad; it is shown from the cache callback, not at load
     * time.
     */
    private void loadFullscreenvideoAd() {

        //创建全屏视频广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId("946418550")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // A failed load is dropped, so the screen simply stays without an ad.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Keeping the ad in a field lets onFullScreenVideoCached show it later; the
                // interaction and download listeners attached here take no action.
                mttFullVideoAd = ad;
                mIsLoading = false;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                });

                ad.setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }


                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }


                });

            }

            @Override
            public void onFullScreenVideoCached() {
                // The ad is shown as soon as its video is cached, and the field is then cleared so
                // the same ad is not shown a second time.
                mIsLoaded = true;
                if (mttFullVideoAd != null && mIsLoaded) {
                    //视频缓存完成后展示广告，并传入广告展示的场景
                    mttFullVideoAd.showFullScreenVideoAd(TrueQuestionPracticeListActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                }

            }

            // This overload does nothing; showing depends on the no-argument callback above.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }


        });
    }

    /**
     * Both refresh listeners go through here, and only isLoadMore is passed on to build the
     * request.
     */
    private void requestResourceExit(boolean isLoadMore, String id) {
        requestTrueQuestionMockTesteData(isLoadMore);
    }
}
