/*
 * Shows the list of mock-test question sets and opens a practice screen for the tapped set. On
 * start, Util.isOpenAd decides the path: either one interaction ad is loaded and its load callback
 * asks for the list, or the list is requested directly. Every list request goes through
 * requestTrueQuestionMockTesteData to the injected presenter. Replies arrive in
 * httpGetExerciseTopListCallback or httpError, which read mCurAction, set just before each
 * request, to decide whether to replace the list and end the refresh, or append and end the
 * load-more. A loaded ad is rendered first and only shown once onRenderSuccess fires.
 */
package com.study.adulttest.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.adulttest.R;
import com.study.adulttest.adapter.MockTestQuestionAdapter;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.bean.GetExerciseTopicListBean;
import com.study.adulttest.bean.WxPayMessageBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.GetExerciseTopListResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.contract.TrueQuestionMockTestContract;
import com.study.adulttest.ui.activity.presenter.TrueQuestionMockTestPresenter;
import com.study.adulttest.utils.MyLogUtils;
import com.study.adulttest.utils.Util;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MockTestQuestionActivity extends BaseMvpActivity<TrueQuestionMockTestPresenter> implements TrueQuestionMockTestContract.View{

    /**
     * Assigned by the view binding from R.id.rv_course_outline; it holds the question-set rows.
     */
    RecyclerView rv_yoga;
     /**
      * Assigned by the view binding from R.id.tv_content; initViewAndData sets the screen title on
      * it.
      */
     TextView tv_title;
    /**
     * Assigned by the view binding from R.id.smartRefresh; its refresh and load-more gestures
     * trigger list requests, and the reply handlers stop its spinners.
     */
    public SmartRefreshLayout mSmartRefresh;

    private MockTestQuestionAdapter trueQustionTestAdapter;
    /**
     * Number of the last page appended. It starts at 1, pull-to-refresh resets it to 1, and each
     * successful load-more adds 1. Load-more requests page mCurPage + 1.
     */
    private int mCurPage = 1;
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    /**
     * Set just before each list request and read only by the two reply handlers, so a reply is
     * treated as whatever action was started last.
     */
    private int mCurAction = ACTION_REFRESH;
    private ResourceResponse mResponse;

    private TTAdNative mTTAdNative;
    private List<TTNativeExpressAd> mADList;
    /**
     * The single ad kept from the load result; onRenderSuccess reads this field rather than its
     * view parameter to show the ad.
     */
    private TTNativeExpressAd mTTAd;
    private boolean mADDataRequestComplete = false;
    private boolean isShowAd = false;
    private MainActivity mActivity;
    private boolean mIsLoading = false;
    /**
     * Time the ad was loaded, in milliseconds; the render callbacks log the elapsed time since
     * this point.
     */
    private long startTime = 0;

    /**
     * Makes the "downloading" message print only on the first onDownloadActive call; nothing in
     * this class sets it back to false.
     */
    boolean mHasShowDownloadActive;

    /**
     * Creates the SDK ad loader with this activity as context, then loads the interaction ad. It
     * must run before loadInteractionAd, which uses mTTAdNative.
     */
    private void csjSplash() {
        // 从TTAdManager中获取TTAdNative对象
        // 此类为广告的主要接入与执行类
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // 加载视图广告
        loadInteractionAd();

    }

    /**
     * Requests one 300x300 interaction express ad. The error path, a null or empty ad result and the
     * non-empty load path all request the question list.
     */
    private void loadInteractionAd() {
        // The slot asks for exactly one ad with a 300x300 express view and deep-link support.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                //支持DeepLink
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300,300)
                .setNativeAdType(AdSlot.TYPE_INTERACTION_AD)
                .build();
        // The SDK reports the result through this listener; each branch ends by requesting the
        // list as a refresh, so the list loads whether or not the ad does.
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println( "load error : " + code + ", " + message);
                requestTrueQuestionMockTesteData(false);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null list and an empty list are both treated as "no ad", and only the list
                // request follows.
                if (ads == null || ads.size() == 0) {
                    requestTrueQuestionMockTesteData(false);
                    return;
                }
                // Only the first ad is used, since the slot asked for one.
                mTTAd = ads.get(0);
                // Listeners are attached before render so the render callbacks are not missed.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                // This only starts rendering; the ad appears later, from onRenderSuccess.
                showAd();
                // The list is requested at once, without waiting for the ad to render.
                requestTrueQuestionMockTesteData(false);
            }
        });
    }

    /**
     * Starts the asynchronous render of mTTAd. With no ad loaded it only prints a notice.
     */
    private void showAd() {
        if (mTTAd != null) {
            // 渲染完成后在onRenderSuccess回调中展示
            mTTAd.render();
        } else {
            System.out.println("请先加载广告");
        }
    }

    /**
     * Registers the dismiss, click, show and render callbacks, then the download callbacks for
     * download-type ads. The render callbacks log elapsed time; with startTime 1000 and success at
     * 1450, "render suc:450" is logged.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                System.out.println( "广告关闭");
            }

            @Override
            public void onAdClicked(View view, int type) {
                System.out.println( "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                System.out.println("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView","render fail:" + (System.currentTimeMillis() - startTime));
                System.out.println(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:" + (System.currentTimeMillis() - startTime));
                System.out.println( "渲染成功");
                // The ad is shown as an interaction ad over this activity only after rendering
                // succeeds.
                mTTAd.showInteractionExpressAd(MockTestQuestionActivity.this);
            }
        });
        //如果是下载类型的广告，可以注册下载监听器
        bindDownloadListener(ad);

    }

    /**
     * Attaches download progress callbacks only when the ad's interaction type is download; any
     * other type returns without a listener.
     */
    private void bindDownloadListener(TTNativeExpressAd ad) {
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                System.out.println( "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    System.out.println( "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                System.out.println( "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                System.out.println("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                System.out.println( "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                System.out.println( "点击安装");
            }
        });
    }

    /**
     * Asks the activity component to inject this activity, which fills mPresenter through
     * MockTestQuestionActivity_MembersInjector.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(MockTestQuestionActivity.this);
    }

    /**
     * Picks the ad-first or direct list path, sets the title and builds the adapter and the
     * refresh and load-more listeners.
     */
    @Override
    protected void initViewAndData() {
        MyLogUtils.log(MyLogUtils.isVipRemoveAD, "Util.isOpenAd(mContext):" + Util.isOpenAd(this));
        if (Util.isOpenAd(this)) {
            csjSplash();
            MyLogUtils.log(MyLogUtils.goTo,"if (Util.isOpenAd(mContext)){ {" + Util.isOpenAd(this)+"csjSplash()");
        } else {
            requestTrueQuestionMockTesteData(false);
            MyLogUtils.log(MyLogUtils.goTo, "if (Util.isOpenAd(mContext)){ {" + Util.isOpenAd(this) + "}else {}");
        }
        tv_title.setText("模拟试题");
        initAdapter();
    }

    /**
     * Coming back to this screen reloads page 0 as a refresh, so the reply replaces the shown
     * list. mCurPage is left as it is.
     */
    @Override
    protected void onRestart() {
        mCurAction = ACTION_REFRESH;
        requestTrueQuestionMockTesteData(false);
        super.onRestart();
    }

    /**
     * Sets up the vertical list, the item click that opens practice, and the pull-to-refresh and
     * load-more listeners.
     */
    private void initAdapter() {
        trueQustionTestAdapter = new MockTestQuestionAdapter();
        // This override makes vertical scrolling always allowed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_yoga.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        trueQustionTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the adapter's current data at the clicked position.
                String id = trueQustionTestAdapter.getData().get(position).getId();
                Intent intent = new Intent(MockTestQuestionActivity.this, TrueQuetionPracticeActivity.class);
                // The practice screen receives type "2", the set's id and a fixed title.
                intent.putExtra(ConstIntent.type, "2");
                intent.putExtra(ConstIntent.id, id);
                intent.putExtra("title", "模拟试题");
                startActivity(intent);
            }
        });
        rv_yoga.setAdapter(trueQustionTestAdapter);

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh resets paging to 1 and marks the action as refresh.
                // requestResourceExit forwards only the load-more flag.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestResourceExit(false,"47");
            }

        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks the action as load-more so the reply is appended rather than replacing the
                // list.
                mCurAction = ACTION_LOADMORE;
                requestResourceExit(true,"47");
            }
        });
    }

    /**
     * On success, a refresh replaces the adapter data and a load-more appends to it. On failure,
     * only the matching spinner is stopped and the current list stays.
     */
    @Override
    public void httpGetExerciseTopListCallback(GetExerciseTopListResponse exerciseTopListResponse) {
        if(exerciseTopListResponse.isSuccess()){
            GetExerciseTopListResponse.ListBean listBean = exerciseTopListResponse.getList().isEmpty() ? null : exerciseTopListResponse.getList().get(0);
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                // setNewData swaps in the reply's list, so earlier rows are dropped.
                trueQustionTestAdapter.setNewData(exerciseTopListResponse.getList());
            } else if (mCurAction == ACTION_LOADMORE) {
                mSmartRefresh.finishLoadMore();
                // Rows are added to the adapter's own list, which is then handed back. With 1000
                // rows shown and 20 new ones, 1020 rows are shown and mCurPage goes from 1 to 2.
                List<GetExerciseTopListResponse.ListBean> oldList =
                        trueQustionTestAdapter.getData();
                oldList.addAll(exerciseTopListResponse.getList());
                trueQustionTestAdapter.setNewData(oldList);
                // The page count only moves after a successful append, so a failed load-more asks
                // for the same page again.
                mCurPage++;
            }
        }else{
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                // TODO 错误视图
            } else if (mCurAction == ACTION_LOADMORE) {
                mSmartRefresh.finishLoadMore();
                // TODO 错误视图
            }
        }
    }
    /**
     * Forwards the load-more flag to requestTrueQuestionMockTesteData.
     */
    private void requestResourceExit(boolean isLoadMore,String typeIds) {
        requestTrueQuestionMockTesteData(isLoadMore);
    }
    /**
     * Builds the request bean with the practice type, page size and page number, and hands it to
     * the presenter. The reply comes back through httpGetExerciseTopListCallback or httpError.
     */
    private void requestTrueQuestionMockTesteData(boolean isLoadMore) {
        GetExerciseTopicListBean getMockTesteData = new GetExerciseTopicListBean();
        GetExerciseTopicListBean.ParamBean paramBean = new GetExerciseTopicListBean.ParamBean();
        // Asks for up to 1000 items in a single page, page number 0; load-more asks for the next
        // page.
        getMockTesteData.setPageSize(1000);
        paramBean.setType(ConstType.Test_Question_Practice);
        // A refresh always asks for page 0; a load-more with mCurPage 1 asks for page 2.
        getMockTesteData.setPageNum(isLoadMore ? mCurPage + 1 : 0);
        getMockTesteData.setParam(paramBean);
        mPresenter.getExerciseTopList(getMockTesteData);
    }

    /**
     * Receives WxPayMessageBean events from EventBus on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean wxPayMessageBean) {
        boolean wxPay = wxPayMessageBean.isWxPay();
    }

    /**
     * Binds views and the back click through ButterKnife after the base setup in super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(MockTestQuestionActivity.this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_true_question_test;
    }


    /**
     * Inflates dialog_common into an AlertDialog using loading_dialog_style, keeps it in
     * alertDialog and shows it.
     */
    public void dialogShow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_common, null);
        alertDialog = new AlertDialog.Builder(this, R.style.loading_dialog_style)
                .setView(view).create();
        alertDialog.show();
    }

    /**
     * A network error stops whichever spinner mCurAction names, and the shown list is left
     * unchanged.
     */
    @Override
    public void httpError(String error) {
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
            // TODO 错误视图
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
            // TODO 错误视图
        }
    }
    /**
     * Wired to R.id.iv_back by the view binding; that button triggers a normal back press.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                MockTestQuestionActivity.this.onBackPressed();
                break;
        }
    }
}
