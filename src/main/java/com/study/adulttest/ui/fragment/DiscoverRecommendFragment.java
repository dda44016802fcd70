/*
 * Shows a paged list of recommended resources in a RecyclerView inside a pull-to-refresh layout,
 * and lets the user toggle a favourite star on each item. Pages of four items are requested
 * through the injected presenter when the fragment becomes visible, on pull-to-refresh and on
 * load-more. mCurAction records which of these is in flight, so httpCallback(ResourceResponse)
 * knows whether to replace or append the list and which spinner to stop. A tap stores the item
 * position and the wanted star in mIindex and mStar, and the collect callbacks read them back, so
 * a second tap before the reply overwrites the first. Ad configuration is also checked, and a feed
 * ad request, on load or failure, posts a message that replays the last resource response.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.adulttest.MyApplication;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseFragment;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.NailFragFragmentContract;
import com.study.adulttest.ui.activity.presenter.NailFragFragmentPresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.Constants;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.view.NewestAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiscoverRecommendFragment extends BaseMvpFragment<NailFragFragmentPresenter> implements NailFragFragmentContract.View,
        View.OnClickListener {

    /**
     * mContext is the hosting activity, used for the dialog builder, toasts and the ad request.
     */
    private Context mContext;
    private Context mAppContext;

    public static String Tag = "fasionwear";
    /**
     * Star value the pending collect request asks for: 1 means favourited and 2 means not, as
     * chosen in the item click listener.
     */
    private int mStar;
    /**
     * Adapter position of the item whose star is being toggled, read back when the collect reply
     * arrives.
     */
    private int mIindex;
    private ArrayList<String> mFriendsList;
    private NewestAdapter mGoOutAdapter;
    private SmartRefreshLayout mSmartRefresh;
    private AlertDialog.Builder alertDialog;
    private MySharedPreferences mMySharedPreferences;
    /**
     * Last resource response received, kept so the ad handler can replay it through httpCallback.
     */
    private ResourceResponse mResponse;
    private List<TTNativeExpressAd> mADList;
    private List<String> tabTitleList;
    RecyclerView rv_go_out;

    private Intent intent;

    public static DiscoverRecommendFragment getInstance() {
        DiscoverRecommendFragment sf = new DiscoverRecommendFragment();
        return sf;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter, which every request method uses, so this must run before any request
        // is made.
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initViewAndData() {
        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);
        mContext = getBindingActivity();
        mAppContext = getApplicationContext();
        alertDialog = new AlertDialog.Builder(mContext);
        mFriendsList = new ArrayList<>();
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        // A device uuid is generated and stored under "uuid" in the "Shared" preferences only when
        // none is stored yet, so it stays the same across launches.
        String value = (String) mMySharedPreferences.getValue("uuid", "");
        if (TextUtils.isEmpty(value)) {
            mMySharedPreferences.putValue("uuid", CommUtils.getUniqueID(getActivity()));
        }
        // The adapter and the refresh listeners are set up here, before onSupportVisible issues
        // the first request.
        initRecommendAdapter();

        // Takes the first ad config entry whose location is "3": isShowAd becomes true only when
        // its isShow is 1, and stays false when no entry matches or the list is null.
        if (MyApplication.adConfigList != null) {
            for (int i = 0; i < MyApplication.adConfigList.size(); i++) {
                if ("3".equals(MyApplication.adConfigList.get(i).location)) {
                    if (MyApplication.adConfigList.get(i).isShow == 1) {
                        isShowAd = true;
                    } else {
                        isShowAd = false;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_newest_recommend;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The star is sent as a string, e.g. 1 becomes "1".
     */
    private void requestCollect(String id, int star) {
        mPresenter.changeCollect(id, star + "");
    }

    /**
     * Asks for three items of the Discover_Neweast type and sets no page number.
     */
    private void requestMinorityRecommendResourceData() {
        mADDataRequestComplete = false;
        GetResBean getResBean = new GetResBean();
        getResBean.setPageSize(3);
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        paramBean.setType(ConstType.Discover_Neweast);
        getResBean.setParam(paramBean);
        mPresenter.getTopResList(getResBean);
    }

    /**
     * Last page whose items are shown; it only advances when a load-more reply brings items.
     */
    private int mCurPage = 1;
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    private int mCurAction = ACTION_REFRESH;

    private final String MY_TYPE = ConstType.GoBound_Hot;

    /**
     * Load-more asks for mCurPage + 1 and leaves mCurPage alone until the reply has items, so a
     * failed or empty load-more asks for the same page next time; e.g. mCurPage 2 requests page 3
     * and becomes 3 only on success. The request type is always Discover_Recommend.
     */
    private void requestGoBoundHotResourceData(boolean isLoadMore, String type) {
        mADDataRequestComplete = false;
        GetResBean getResBean = new GetResBean();
        if (isLoadMore)
            getResBean.setPageNum(mCurPage + 1);
        else
            getResBean.setPageNum(mCurPage);
        getResBean.setPageSize(4);
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        paramBean.setType(ConstType.Discover_Recommend);
        getResBean.setParam(paramBean);
        mPresenter.getTopResList(getResBean);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mCurPage = 1;
        mCurAction = ACTION_REFRESH;
        requestGoBoundHotResourceData(false, MY_TYPE);
        CommUtils.isLogin(mContext);
    }

    @Override
    public void httpCallback(BaseResponse response) {
        if (response.isSuccess()) {
            ResourceResponse.ListBean bean = mGoOutAdapter.getData().get(mIindex);
            if (mStar != 1) {
                bean.setStar(2);
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                bean.setStar(1);
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
            mGoOutAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpCallback(ResourceResponse response) {
        // A failed or empty reply goes to httpError, which only stops the spinner, so the list
        // keeps its current items.
        mResponse = response;
        List<ResourceResponse.ListBean> listBeans = response.getList();
        if (response.isSuccess() && response.getList().size() > 0) {
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                mGoOutAdapter.setNewData(listBeans);
            } else if (mCurAction == ACTION_LOADMORE) {
                // The reply is appended to the adapter's own list, which is then passed back to it
                // so the view is redrawn with old and new items.
                List<ResourceResponse.ListBean> oldData = mGoOutAdapter.getData();
                oldData.addAll(response.getList());
                mCurPage++;
                mSmartRefresh.finishLoadMore();
                mGoOutAdapter.setNewData(oldData);
            }
        } else {
            httpError("kd");
        }
    }

    @Override
    public void httpError(String content) {
        // Stops only the spinner that matches the action in flight; the message text is not read.
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {
    }

    private void initRecommendAdapter() {
        // The adapter is built once, but the refresh listeners below are set again on every call.
        if (mGoOutAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_go_out.setLayoutManager(layoutManager);
            mGoOutAdapter = new NewestAdapter(new ArrayList<>());
            mGoOutAdapter.setOnClickListener(new NewestAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {
                    ResourceResponse.ListBean item = mGoOutAdapter.getData().get(position);
                    mIindex = position;
                    mStar = item.getStar();
                    String id = item.getId();
                    // Star 0 or 2 means not favourited, so 1 is requested; any other value
                    // requests 2. E.g. an item with star 0 sends requestCollect(id, 1), which the
                    // server receives as "1".
                    if (mStar == 0 || mStar == 2) {
                        //收藏
                        mStar = 1;
                    } else {
                        mStar = 2;
                    }
                    requestCollect(id, mStar);
                }
            });

            rv_go_out.setAdapter(mGoOutAdapter);
        }
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and replaces the list.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestGoBoundHotResourceData(false, MY_TYPE);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps mCurPage, so the next page is requested as mCurPage + 1.
                mCurAction = ACTION_LOADMORE;
                requestGoBoundHotResourceData(true, MY_TYPE);
            }
        });

    }

    /**
     * Cleared before each resource request and set by the handler once the ad request has finished
     * either way.
     */
    private boolean mADDataRequestComplete = false;
    private boolean isShowAd = false;
    /**
     * Message 0 is posted by both ad callbacks; it marks the ad request done and, if a resource
     * response has arrived, runs it through httpCallback again. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                mADDataRequestComplete = true;
                if (mResponse != null) {
                    httpCallback(mResponse);
                }
            }
            return false;
        }
    });

    /**
     * Requests one express feed ad sized 160 by 174 dp; on load it keeps the list, posts message 0
     * and renders the first ad, and on error it logs the code and message and posts message 0.
     */
    private void showTTad() {

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);

        // 创建信息流广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.CSJ_CODE_ID_Message_Stream) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(160.0F, 174.0F)
                .build();
        //调用feed广告异步请求接口
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("TTAD", code + message);
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                mADList = list;
                mHandler.sendEmptyMessage(0);

                TTNativeExpressAd mTTAd = list.get(0);
                View mADView = mTTAd.getExpressAdView();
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
                        //返回view的宽高 单位 dp
                    }
                });

            }
        });

    }

    @Override
    public void httpCallback_Collect(BaseResponse response) {
        if (response.isSuccess()) {
            ResourceResponse.ListBean bean = mGoOutAdapter.getData().get(mIindex);
            if (mStar != 1) {
                bean.setStar(2);
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                bean.setStar(1);
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
            mGoOutAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pager adapter whose pages and titles come from setList; until then it reports zero pages,
     * and with no titles each page title is an empty string.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        List<BaseFragment> mBaseFragmentList;
        List<String> mTitleList;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setList(List<BaseFragment> baseFragmentList, List<String> titleList) {
            this.mBaseFragmentList = baseFragmentList;
            this.mTitleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            if (mBaseFragmentList != null && mBaseFragmentList.size() > 0) {
                return mBaseFragmentList.get(position);
            }
            return mBaseFragmentList.get(position);
        }

        @Override
        public int getCount() {
            if (mBaseFragmentList == null)
                return 0;
            return mBaseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (mTitleList == null)
                return "";
            return mTitleList.get(position);
        }
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };
}
