/*
 * Shows a two-column grid of resources of one type, with pull-to-refresh, load-more, and a toggle
 * for each item's collected state. Requests go through the injected presenter. List replies arrive
 * in httpCallback(ResourceResponse), which replaces or appends adapter data depending on
 * mCurAction. Collect replies arrive in httpCallback_Collect or httpCallback(BaseResponse), which
 * update the clicked item. Shared fields tie each reply to its request: mCurAction and mCurPage
 * for paging, and mIindex and mStar for the last collect click. Page 1 is reloaded whenever the
 * fragment becomes visible and whenever setType changes the type.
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
import android.support.v7.widget.GridLayoutManager;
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
import com.study.adulttest.bean.GetTopResBean;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.GetTopListFragmentContract;
import com.study.adulttest.ui.activity.presenter.GetTopListFragmentPresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.Constants;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.view.CourseVideoAdapter;
import com.study.adulttest.view.SubjectOfATalk;

import java.util.ArrayList;
import java.util.List;

public class ComprehensiveRecommendationFragment extends BaseMvpFragment<GetTopListFragmentPresenter> implements GetTopListFragmentContract.View,View.OnClickListener {
    /**
     * Values for mCurAction. They decide whether a successful list reply replaces the adapter data
     * or is appended to it, and which spinner httpError stops.
     */
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    /**
     * Adapter position of the last clicked item, read again when the collect reply arrives.
     */
    private int mIindex;
    public static String Tag = "fasionwear";
    private Context mContext;
    private Context mAppContext;
    RecyclerView rv_study_video;
    private CourseVideoAdapter courseVideoAdapter;
    /**
     * Status sent with the last collect request, 1 to collect and 2 to cancel. The reply handlers
     * copy it onto the item at mIindex.
     */
    private int mStar;
    private AlertDialog.Builder alertDialog;
    private ArrayList<String> mFriendsList;
    private Intent intent;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


        }
    };
    /**
     * Latest list reply, kept so the ad handler can pass it through httpCallback again once an ad
     * load ends.
     */
    private ResourceResponse mResponse;
    /**
     * Last page loaded into the adapter. Load-more asks for the next page, and only a successful
     * reply advances this value.
     */
    private int mCurPage = 1;
    private int mCurAction = ACTION_REFRESH;
    private SmartRefreshLayout mSmartRefresh;
    private List<TTNativeExpressAd> mADList;
    private boolean mADDataRequestComplete = false;
    private boolean isShowAd = false;
    /**
     * Message 0 marks the ad request as ended and, if a list reply has already arrived, applies it
     * again through httpCallback.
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
    private SubjectOfATalk mSubjectOfATalk;
    private List<String>tabTitleList;
    /**
     * Resource type sent with every list request and passed to the adapter; setType replaces it.
     */
    private String TYPE = ConstType.Course_All;
    public static ComprehensiveRecommendationFragment getInstance() {
        return new ComprehensiveRecommendationFragment();
    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_video_book;
    }
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
    private MySharedPreferences mMySharedPreferences;
    @Override
    protected void initViewAndData() {
        // Must be found before initVideoAdapter runs, because that method registers the refresh
        // and load-more listeners on it.
        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);
        mContext=getBindingActivity();
        mAppContext = getApplicationContext();
        alertDialog = new AlertDialog.Builder(mContext);
        mFriendsList = new ArrayList<>();
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        String uuid=(String)mMySharedPreferences.getValue("uuid","");
        // A unique ID is stored under the key uuid only when none is saved, so the first value is
        // kept.
        if (TextUtils.isEmpty(uuid)){
            mMySharedPreferences.putValue("uuid",CommUtils.getUniqueID(getActivity()));
        }
        initVideoAdapter();
        // Finds the first ad config entry whose location is "3". An isShow of 1 turns ads on, any
        // other value turns them off, and the method returns there. With no such entry, or a null
        // list, isShowAd stays false.
        if (MyApplication.adConfigList != null) {
            for (int i = 0; i < MyApplication.adConfigList.size(); i++) {
                if ("3".equals(MyApplication.adConfigList.get(i).location)) {
                    if (MyApplication.adConfigList.get(i).isShow == 1) {
                        isShowAd = true;
                    } else {
                        isShowAd = false;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Stores the type for later refresh and load-more calls, then loads its page 1 at once,
     * replacing the list as a refresh does.
     */
    public void setType(String type){

        TYPE=type;
        mCurPage = 1;
        mCurAction = ACTION_REFRESH;
        requestGoBoundHotResourceData(false,type);
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void httpCallback(BaseResponse response) {
        // Same handling as httpCallback_Collect. mStar already holds the requested status, so on
        // success the clicked item gets 1 when mStar is 1 and 2 otherwise, and the whole list is
        // redrawn.
        if (response.isSuccess()){
            ResourceResponse.ListBean listBean=courseVideoAdapter.getData().get(mIindex);

            if (mStar!=1){
                listBean.setStar(2);
                ToastUtils.longShowStr(mContext,"取消收藏成功");

            }else {
                listBean.setStar(1);
                ToastUtils.longShowStr(mContext,"添加收藏成功");
            }

            courseVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpCallback_Collect(BaseResponse response) {
        if (response.isSuccess()){
            // The item is found by the position saved at click time, so the adapter data must
            // still hold it at that index.
            ResourceResponse.ListBean listBean=courseVideoAdapter.getData().get(mIindex);

            if (mStar!=1){
                listBean.setStar(2);
                ToastUtils.longShowStr(mContext,"取消收藏成功");

            }else {
                listBean.setStar(1);
                ToastUtils.longShowStr(mContext,"添加收藏成功");
            }

            courseVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {

    }

    private void initVideoAdapter() {
        // The adapter and its click handler are created only once, but the refresh listeners below
        // are set again on every call.
        if (courseVideoAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            rv_study_video.setLayoutManager(layoutManager);
            courseVideoAdapter =new CourseVideoAdapter(new ArrayList<>());
            courseVideoAdapter.setOnClickListener(new CourseVideoAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {
                    ResourceResponse.ListBean listBean = courseVideoAdapter.getData().get(position);
                    mIindex=position;
                    mStar = listBean.getStar();
                    String id = listBean.getId();
                    // Toggle rule: star 0 or 2 becomes a collect request with 1, and star 1
                    // becomes a cancel request with 2. For example, an item at 0 sends status "1".
                    if (mStar==0||mStar==2) {
                        mStar=1;
                    }else {
                        mStar=2;
                    }
                    //收藏 1 收藏 2取消
                    requestCollect(id, mStar);
                }
            });
            rv_study_video.setAdapter(courseVideoAdapter);

        }

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and replaces the list.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestGoBoundHotResourceData(false,TYPE);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mCurPage is not changed here. The request asks for mCurPage + 1, and only a
                // successful reply advances mCurPage.
                mCurAction = ACTION_LOADMORE;
                requestGoBoundHotResourceData(true,TYPE);
            }
        });
    }
    private void requestCollect(String bookId, int status) {
        // The status is sent as a string, for example "1" or "2".
        mPresenter.changeCollect(bookId,status+"");
    }
    //推薦少數民族
    private void requestMinorityRecommendResourceData() {
        // Asks for three items of resource type "62" with no page number and without setting
        // mCurAction, so the reply is handled under whatever action is current.
        mADDataRequestComplete = false;
        GetTopResBean mGetTopResBean = new GetTopResBean();
        mGetTopResBean.setPageSize(3);
        GetTopResBean.ParamBean mParam = new GetTopResBean.ParamBean();
        mParam.setResType("62");
        mGetTopResBean.setParam(mParam);
        mPresenter.getTopResList(mGetTopResBean);
}

    private void requestGoBoundHotResourceData(boolean loadMore,String type) {
        // Clears the ad flag so that the ad handler's message can mark completion again.
        mADDataRequestComplete = false;
        GetTopResBean mGetTopResBean = new GetTopResBean();
        // Load-more asks for the page after mCurPage, for example page 3 when pages 1 and 2 are
        // shown. Refresh asks for mCurPage itself, which callers set to 1 first.
        if (loadMore) {
            mGetTopResBean.setPageNum(mCurPage + 1);
        } else {
            mGetTopResBean.setPageNum(mCurPage);
        }
        mGetTopResBean.setPageSize(4);
        GetTopResBean.ParamBean mParam = new GetTopResBean.ParamBean();
        mParam.setResType(type);
        mGetTopResBean.setParam(mParam);
        // With no presenter the request is dropped, so no reply arrives and no spinner is stopped.
        if (mPresenter!=null){
            mPresenter.getTopResList(mGetTopResBean);
        }
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible, the list restarts at page 1 and is replaced.
        mCurPage = 1;
        mCurAction = ACTION_REFRESH;
        requestGoBoundHotResourceData(false,TYPE);
        CommUtils.isLogin(mContext);
    }
    /**
     * 请求网络回调
     */
    @Override
    public void httpCallback(ResourceResponse response) {
        mResponse = response;
        List<ResourceResponse.ListBean> newBean = response.getList();
        courseVideoAdapter.setType(TYPE);
        // Only a successful reply with at least one item changes the data. Anything else goes to
        // httpError, which only stops the running spinner, so an empty load-more page leaves
        // mCurPage unchanged.
        if (response.isSuccess() && response.getList().size() > 0) {
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                courseVideoAdapter.setNewData(newBean);
            } else if (mCurAction == ACTION_LOADMORE) {
                // Appends to the adapter's own list and sets it back, so earlier pages stay. For
                // example, 4 items shown plus 4 new ones gives 8, and mCurPage goes from 1 to 2.
                List<ResourceResponse.ListBean> items=courseVideoAdapter.getData();
                items.addAll(response.getList());
                mCurPage++;
                mSmartRefresh.finishLoadMore();
                courseVideoAdapter.setNewData(items);
            }
        } else {
            httpError("kd");
        }

    }
    /**
     * 请求网络失败回调
     */
    @Override
    public void httpError(String msg) {
        // Stops the spinner that matches the pending action and leaves the data and mCurPage
        // unchanged.
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }
    private void showTTad(){
        // Requests one express ad sized 160 by 174. The error callback and the load callback both
        // post message 0, so a stored list reply is applied again either way.
        TTAdNative mTTAdNative =TTAdSdk.getAdManager().createAdNative(mContext);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Constants.CSJ_CODE_ID_Message_Stream)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(160,174)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("TTAD",code+message);
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                mADList = ads;

                mHandler.sendEmptyMessage(0);
                // Takes the first loaded ad and renders it. Its interaction callbacks do nothing.
                TTNativeExpressAd mTTAd = mADList.get(0);
                mTTAd.getExpressAdView();
                // 调用render方法渲染
                mTTAd.render();
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) { }
                    @Override
                    public void onAdShow(View view, int type) { }
                    @Override
                    public void onRenderFail(View view, String msg, int code) { }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) { }
                });

            }
        });
    }
    /**
     * Pager adapter over a list of fragments and titles; setList must supply both before the pager
     * asks for pages.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<BaseFragment> mBaseFragmentList;
        List<String> mTitleList;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setList(List<BaseFragment> list, List<String> titleList) {
            mBaseFragmentList = list;
            mTitleList = titleList;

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
            // With no list set, the pager is empty.
            return mBaseFragmentList == null ? 0 : mBaseFragmentList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Without titles, each page title is an empty string. With titles, the title list must
            // be at least as long as the fragment list.
            return mTitleList == null ? "" : mTitleList.get(position);
        }
    }

}
