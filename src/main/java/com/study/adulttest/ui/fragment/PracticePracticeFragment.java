/*
 * Fetches exercise topics through the injected presenter and keeps the shown list in step with the
 * answers. Every request, whether from onSupportVisible, setType or a pull-to-refresh, reads
 * MY_TYPE and asks for one page of up to 1000 rows, and the presenter answers through
 * httpGetExerciseTopListCallback or httpError. The shared field mCurAction is set before each
 * request or load-more and tells those callbacks whether to replace or append rows and which
 * indicator to finish. Separately, initViewAndData reads the ad setting for location "3" into
 * isShowAd, and showTTad loads one express ad whose outcome reaches mHandler as message 0.
 */
package com.study.adulttest.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.adulttest.MyApplication;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseFragment;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetExerciseTopicListBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.GetExerciseTopListResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.CompletionTestActivity;
import com.study.adulttest.ui.activity.contract.PracticePracticeContract;
import com.study.adulttest.ui.activity.presenter.PracticePracticePresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.Constants;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.view.PracticePracticeAdapter;
import com.study.adulttest.view.SubjectOfATalk;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists exercise topics of the type in MY_TYPE. Tapping a row opens CompletionTestActivity for
 * that topic. The refresh indicator is finished by the response and error callbacks, the
 * load-more indicator by its own listener.
 */
public class PracticePracticeFragment extends BaseMvpFragment<PracticePracticePresenter> implements PracticePracticeContract.View, View.OnClickListener {
    public static String Tag = "fasionwear";
    private ArrayList<String> mFriendsList;
    private Context mContext, mAppContext;
    private AlertDialog.Builder alertDialog;
    private Intent intent;
    public PracticePracticeAdapter practicePracticeAdapter;
    RecyclerView rv_go_out;
    private MySharedPreferences mMySharedPreferences;
    /**
     * Filled with the ads delivered to showTTad's load callback, just before mHandler is told the
     * ad request is over.
     */
    private List<TTNativeExpressAd> mADList;
    private List<String> tabTitleList;//tab集合
    private int mIindex, mStar;
    private SubjectOfATalk mSubjectOfATalk;
    /**
     * When set, mHandler passes it to httpCallback once the ad request ends.
     */
    private ResourceResponse mResponse;
    private SmartRefreshLayout mSmartRefresh;


    /**
     * Returns a fresh fragment with no arguments; its list type stays ConstType.grade_1_practice
     * until setType is called.
     */
    public static PracticePracticeFragment getInstance() {
        return new PracticePracticeFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_video_book;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // Found first because initPractcieAdapter, called below, registers the refresh and
        // load-more listeners on it.
        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);
        mContext = getBindingActivity();
        mAppContext = getApplicationContext();
        alertDialog = new AlertDialog.Builder(mContext);
        mFriendsList = new ArrayList<>();
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        // A device id is stored under "uuid" only while the stored value is empty, so the first id
        // written is kept on later starts.
        String uuid = (String) mMySharedPreferences.getValue("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            mMySharedPreferences.putValue("uuid", CommUtils.getUniqueID(getActivity()));//将得到的手机转换为uuid存入storage
        }
        // Calls setLayoutManager on rv_go_out, so that view must already be bound when this runs.
        initPractcieAdapter();
        // The first config entry whose location is "3" decides isShowAd and ends the loop: isShow
        // 1 gives true, any other value gives false. With a null list or no such entry, isShowAd
        // keeps its default false.
        if (null!=MyApplication.adConfigList) {
            for (int i = 0; i < MyApplication.adConfigList.size(); i++) {
                if ("3".equals(MyApplication.adConfigList.get(i).location)) {
                    if (1 == MyApplication.adConfigList.get(i).isShow) {
                        isShowAd = true;
                    } else {
                        isShowAd = false;
                    }
                    break;
                }
            }
        }

    }

    /**
     * Read by every topic request; setType replaces it before asking again.
     */
    private String MY_TYPE = ConstType.grade_1_practice;


    /**
     * The type is stored before the request because requestPracticeResourceData reads MY_TYPE, not
     * its parameter. The answer is taken as a refresh, so it replaces the old type's list.
     */
    public void setType(String type) {
        MY_TYPE = type;
        mCurAction = ACTION_REFRESH;
        requestPracticeResourceData(false, type);
    }

    /**
     * The two values of mCurAction. Both response callbacks read mCurAction to choose between
     * replacing and appending rows and between finishRefresh and finishLoadMore.
     */
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    /**
     * Reset to 1 on each refresh and raised by one after a load-more answer is appended; requests
     * still send page number 0.
     */
    private int mCurPage = 1;
    private int mCurAction = ACTION_REFRESH;

    @Override
    public void httpCallback(BaseResponse response) {
        if (response.isSuccess()) {
        } else {
        }
    }


    //是否请求过广告数据
    private boolean mADDataRequestComplete = false;
    //是否展示广告
    private boolean isShowAd = false;


    /**
     * The adapter and its click listener are made only while practicePracticeAdapter is null, so
     * repeated calls keep the current adapter and its rows, while the two refresh listeners are
     * set again on each call.
     */
    public void initPractcieAdapter() {
        if (practicePracticeAdapter == null) {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
            rv_go_out.setLayoutManager(mLinearLayoutManager);
            practicePracticeAdapter = new PracticePracticeAdapter(new ArrayList<GetExerciseTopListResponse.ListBean>());
            practicePracticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's current data, so the tapped row's id and name
                    // go to CompletionTestActivity together with the fixed type "2" and title.
                    GetExerciseTopListResponse.ListBean listBean = practicePracticeAdapter.getData().get(position);
                    String id = listBean.getId();
                    Intent intent=new Intent(getActivity(),CompletionTestActivity.class);
                    intent.putExtra(ConstIntent.type,"2");
                    intent.putExtra("title","真题模考");
                    intent.putExtra(ConstIntent.id,id);
                    intent.putExtra(ConstIntent.subject,listBean.getName());
                    startActivity(intent);
                }
            });

            rv_go_out.setAdapter(practicePracticeAdapter);

        }
        // A refresh asks for the whole list again. The one page already holds every topic, so
        // load-more has nothing to ask for and only ends its indicator.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // mCurAction is set before the request because the answer reads it; a refresh
                // result then replaces all rows.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestPracticeResourceData(false, MY_TYPE);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mCurAction stays ACTION_LOADMORE until the next refresh, setType or
                // onSupportVisible, so a topic-list answer arriving meanwhile is appended to the
                // shown rows.
                mCurAction = ACTION_LOADMORE;
                refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * isCollect goes to the presenter as text, for example 1 becomes "1".
     */
    private void requestCollect(String vid, int isCollect) {
        mPresenter.changeCollect(vid, isCollect + "");
    }


    /**
     * The request carries page size 1000, page number 0 and MY_TYPE as its type. With a null
     * mPresenter nothing is sent, so neither callback runs.
     */
    private void requestPracticeResourceData(boolean isShowLoading, String type) {
        GetExerciseTopicListBean getExerciseTopicListBean = new GetExerciseTopicListBean();
        GetExerciseTopicListBean.ParamBean paramBean = new GetExerciseTopicListBean.ParamBean();
        getExerciseTopicListBean.setPageSize(1000);
        paramBean.setType(MY_TYPE);
        getExerciseTopicListBean.setPageNum(0);
        getExerciseTopicListBean.setParam(paramBean);

        if (null != mPresenter) {
            mPresenter.getExerciseTopList(getExerciseTopicListBean);
        }

    }

    @Override
    public void onSupportVisible() {
        // Each time the fragment becomes visible the list is loaded again as a refresh, from page
        // 1, with the current MY_TYPE.
        super.onSupportVisible();
        mCurPage = 1;
        mCurAction = ACTION_REFRESH;
        requestPracticeResourceData(false, MY_TYPE);
        CommUtils.isLogin(mContext);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void httpError(String msg) {
        // Only the indicator matching mCurAction is finished; the rows shown stay as they were.
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }

    /**
     * TT广告sdk广告初始化广告位的配置信息
     */
    private void showTTad() {

        //step3:创建信息流广告的adNative
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);

        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.CSJ_CODE_ID_Message_Stream)//广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(160, 174)
                .build();

        //step5:请求广告，调用信息流广告异步请求接口
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            // An error also sends message 0, so mHandler marks the ad request as finished whether
            // or not an ad arrived.
            @Override
            public void onError(int code, String message) {
                Log.v("TTAD", code + message);
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // The list is stored before the message is sent; mHandler handles that message
                // later, on the looper of the thread that built the fragment.
                mADList = ads;
                mHandler.sendEmptyMessage(0);

                // Only the first ad is used, matching the slot's count of 1; an empty list throws
                // IndexOutOfBoundsException here.
                TTNativeExpressAd mTTAd = ads.get(0);

                mTTAd.getExpressAdView();

                mTTAd.render();

                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                    }

                });
            }

        });

    }

    @Override
    public void httpCallback_Collect(BaseResponse response) {

        if (response.isSuccess()) {
        } else {

        }
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


        }
    };

    /**
     * Handles message 0 from either ad callback. Returning false lets the Handler's own
     * handleMessage run as well, which by default does nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                mADDataRequestComplete = true;

                if (mResponse != null) {
                    httpCallback(mResponse);
                }
            }
            return false;
        }
    });

    /**
     * On success the response list may be empty; a refresh then empties the shown list.
     */
    @Override
    public void httpGetExerciseTopListCallback(final GetExerciseTopListResponse response) {
        if (response.isSuccess()) {
            GetExerciseTopListResponse.ListBean listBean = response.getList().isEmpty() ? null : response.getList().get(0);
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                practicePracticeAdapter.setNewData(response.getList());
            } else if (mCurAction == ACTION_LOADMORE) {
                mSmartRefresh.finishLoadMore();
                // Load-more adds the new rows to the list the adapter already holds and sets it
                // again; with 3 rows shown and 2 returned, 5 are shown and mCurPage goes from 1 to
                // 2.
                List<GetExerciseTopListResponse.ListBean> temp = practicePracticeAdapter.getData();
                temp.addAll(response.getList());
                practicePracticeAdapter.setNewData(temp);// 加载更多时 adapter处理
                ++mCurPage;
            }
        } else {// failed
            // On failure nothing changes except that the indicator for mCurAction is finished.
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
            } else if (mCurAction == ACTION_LOADMORE) {
                mSmartRefresh.finishLoadMore();
            }
        }
    }

    /**
     * Pager adapter over fragments and titles supplied through setList; it holds no pages until
     * then.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<BaseFragment> mBaseFragmentList;
        List<String> mTitleList;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Keeps the caller's lists themselves. Titles are read at the same positions as fragments,
         * so the title list needs at least as many entries as the fragment list.
         */
        public void setList(List<BaseFragment> baseFragmentList, List<String> tabTitleList) {
            mBaseFragmentList = baseFragmentList;
            mTitleList = tabTitleList;
        }

        @Override
        public Fragment getItem(int position) {
            if (mBaseFragmentList != null && mBaseFragmentList.size() > 0) {
                return mBaseFragmentList.get(position);
            } else {
                return mBaseFragmentList.get(position);
            }
        }

        @Override
        public int getCount() {
            // Count is 0 while no fragment list is set, so the pager then asks for no items.
            return mBaseFragmentList == null ? 0 : mBaseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Without a title list every tab title is the empty string.
            return mTitleList == null ? "" : mTitleList.get(position);
        }
    }


}
