/*
 * Shows a two-column grid of course resources of one type, fetched four per page through the
 * injected presenter; pull-to-refresh replaces the list and load-more appends to it. mCurAction
 * records which kind of request is pending, so the shared httpCallback(ResourceResponse) and
 * httpError know whether to stop the refresh or the load-more spinner, and mCurPage advances only
 * after a load-more returns items. Tapping an item toggles its star and sends it with
 * requestCollect; the collect reply writes that star into the item at the remembered index mIindex
 * and redraws. initViewAndData reads rv_study_video, which the view binding sets, and
 * mSmartRefresh, which it finds in mRootView.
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
import com.study.adulttest.bean.GetResBean;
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

/**
 * Implements the presenter's view contract; the presenter reaches mPresenter through initInject.
 */
public class NewestFragment extends BaseMvpFragment<GetTopListFragmentPresenter> implements GetTopListFragmentContract.View, View.OnClickListener {
    RecyclerView rv_study_video;
    private CourseVideoAdapter courseVideoAdapter;
    private ResourceResponse mResponse;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Builds a fragment with no arguments; its type stays ConstType.Course_All until setType is
     * called.
     */
    public static NewestFragment getInstance() {
        final NewestFragment fragment = new NewestFragment();
        return fragment;
    }

    @Override
    protected void initInject() {
        // Has the fragment component fill mPresenter through NewestFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }
    private MySharedPreferences mMySharedPreferences;

    public static String Tag = "fasionwear";
    private Context mContext;
    private Context mAppContext;
    private List<String> tabTitleList;

    /**
     * Position of the item whose star was last tapped and the star value requested for it; the
     * collect reply reads both, so a second tap before the first reply overwrites them.
     */
    private int mIindex;
    private int mStar;
    /**
     * Last page number whose items are shown; a load-more asks for mCurPage + 1, and the callback
     * increments it only on a non-empty success.
     */
    private int mCurPage = 1;
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    /**
     * Tells the next ResourceResponse which request it answers; each request path sets this before
     * calling requestGoBoundHotResourceData.
     */
    private int mCurAction = ACTION_REFRESH;
    private boolean mADDataRequestComplete = false;
    private boolean isShowAd = false;
    private SubjectOfATalk mSubjectOfATalk;
    private SmartRefreshLayout mSmartRefresh;
    /**
     * On message 0, which the ad callbacks in showTTad send on both failure and success, marks the
     * ad request done and replays the last stored resource response, if any, through httpCallback.
     * Returning false lets the Handler's own handleMessage run afterwards.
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
    private List<TTNativeExpressAd> mADList;

    @Override
    protected void initViewAndData() {
        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);
        mContext = getBindingActivity();
        mAppContext = getApplicationContext();
        alertDialog = new AlertDialog.Builder(mContext);
        mFriendsList = new ArrayList<>();
        //初始化用户信息
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");

        // Creates a device id once and stores it under "uuid" in the "Shared" preferences; later
        // runs find it non-empty and keep it.
        String uuid = (String) mMySharedPreferences.getValue("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            mMySharedPreferences.putValue("uuid", CommUtils.getUniqueID(getActivity()));
        }
        initVideoAdapter();
        // Looks for the ad config whose location is "3": an isShow of 1 turns isShowAd on, any
        // other value turns it off, and the first match ends the search. With a null list or no
        // such entry, isShowAd stays false.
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


    /**
     * Resource type used by refresh and load-more; setType replaces it.
     */
    private String TYPE = ConstType.Course_All;

    /**
     * Stores the type for later refreshes and load-mores, then asks for its first page as a
     * refresh, so the new type's list replaces the old one even after a load-more.
     */
    public void setType(String type) {
        TYPE = type;
        mCurPage = 1;
        mCurAction = ACTION_REFRESH;
        requestGoBoundHotResourceData(false, type);
    }

    /**
     * On success, applies the requested star in mStar to the item at mIindex: 1 marks it
     * collected, any other value sets 2 and reports removal.
     */
    @Override
    public void httpCallback(BaseResponse response) {
        if (response.isSuccess()) {
            List<ResourceResponse.ListBean> list = courseVideoAdapter.getData();
            ResourceResponse.ListBean listBean = list.get(mIindex);
            if (mStar != 1) {
                listBean.setStar(2);
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                listBean.setStar(1);
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
            courseVideoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the grid and adapter only once, but registers the refresh and load-more listeners
     * again on every call.
     */
    private void initVideoAdapter() {
        if (courseVideoAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            rv_study_video.setLayoutManager(gridLayoutManager);
            courseVideoAdapter = new CourseVideoAdapter(new ArrayList<ResourceResponse.ListBean>());
            courseVideoAdapter.setOnClickListener(new CourseVideoAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {

                        ResourceResponse.ListBean listBean=courseVideoAdapter.getData().get(position);
                        mIindex=position;
                        mStar=listBean.getStar();
                        String id=listBean.getId();
                        // Toggles the star: an item at 0 or 2 asks for 1, an item at 1 asks for 2.
                        // For example, tapping an item with star 0 sends "1" for its id.
                        if(mStar==0||mStar==2){
                            mStar=1;
                        }else{
                            mStar=2;
                        }
                    requestCollect(id, mStar);
                }
            });
            rv_study_video.setAdapter(courseVideoAdapter);
        }
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts again from page 1 and replaces the list.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestGoBoundHotResourceData(false, TYPE);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more leaves mCurPage alone; the request asks for the next page, and the
                // callback increments mCurPage only when items arrive.
                mCurAction = ACTION_LOADMORE;
                requestGoBoundHotResourceData(true, TYPE);
            }
        });
    }

    private AlertDialog.Builder alertDialog;
    private Intent intent;
    private ArrayList<String> mFriendsList;

    /**
     * 请求少数民族推荐资源
     */
    private void requestMinorityRecommendResourceData() {
        // Asks the presenter for three top resources of res type "62", clearing the ad-complete
        // flag first.
        mADDataRequestComplete = false;
        GetTopResBean getTopResBean = new GetTopResBean();
        getTopResBean.setPageSize(3);
        GetTopResBean.ParamBean paramBeanSubscribe = new GetTopResBean.ParamBean();
        paramBeanSubscribe.setResType("62");
        getTopResBean.setParam(paramBeanSubscribe);
        mPresenter.getTopResList(getTopResBean);
    }

    /**
     * 请求资源数据
     */
    private void requestGoBoundHotResourceData(boolean isLoadMore, String type) {
        mADDataRequestComplete = false;
        GetResBean getResBean = new GetResBean();
        // For example, with mCurPage 2 a load-more asks for page 3 while a refresh asks for page
        // 2; the refresh paths set mCurPage to 1 beforehand.
        if (isLoadMore) {
            getResBean.setPageNum(mCurPage + 1);
        } else {
            getResBean.setPageNum(mCurPage);
        }
        getResBean.setPageSize(4);
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        paramBean.setType(type);
        getResBean.setParam(paramBean);
        // Skips the request while no presenter has been injected.
        if (mPresenter != null) {
            mPresenter.getResList(getResBean);
        }

    }


    @Override
    public void onClick(View v) {

    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_video_book;
    }


    /**
     * Each time the fragment becomes visible, reloads page 1 of the current type, replacing the
     * list, then runs CommUtils.isLogin with the activity context.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mCurPage = 1;
        mCurAction = ACTION_REFRESH;
        requestGoBoundHotResourceData(false, TYPE);
        CommUtils.isLogin(mContext);
    }


    @Override
    public void httpCallback(ResourceResponse response) {
        mResponse = response;
        List<ResourceResponse.ListBean> list = response.getList();
        courseVideoAdapter.setType(TYPE);
        // A successful refresh replaces the shown items, even with an empty list. A successful
        // load-more with an empty list is handled like an error: the spinner stops and the shown
        // items stay as they were.
        if (response.isSuccess()&&(mCurAction == ACTION_REFRESH||response.getList().size()>0)) {
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                courseVideoAdapter.setNewData(list);
            } else if (mCurAction == ACTION_LOADMORE) {
                // Appends to the adapter's own list and then advances mCurPage; for example, a
                // first page of 4 followed by a next page of 4 shows 8 items with mCurPage at 2.
                List<ResourceResponse.ListBean> data = courseVideoAdapter.getData();
                data.addAll(response.getList());
                mCurPage++;
                mSmartRefresh.finishLoadMore();
                courseVideoAdapter.setNewData(data);
            }
        }else{
            // Failures and empty load-mores both go through httpError so the matching spinner
            // stops.
            httpError("kd");
        }


    }

    /**
     * Stops only the spinner that matches mCurAction; the list and mCurPage stay unchanged, so the
     * next load-more asks for the same page again.
     */
    @Override
    public void httpError(String message) {
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }

    /**
     * 展示头条广告
     */
    private void showTTad() {
        // Loads one express ad sized 160 by 174 for the message-stream code id; success and
        // failure both post message 0 to mHandler, which then replays the last resource response.
        // On success the ads are kept in mADList and the first one is rendered.
        TTAdSdk.getAdManager().createAdNative(mContext).loadNativeExpressAd(
                new AdSlot.Builder()
                        .setCodeId(Constants.CSJ_CODE_ID_Message_Stream)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(160, 174)
                        .build()
                , new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.v("TTAD", code + message);
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        mADList = list;
                        mHandler.sendEmptyMessage(0);
                        TTNativeExpressAd ttNativeExpressAd = list.get(0);
                        ttNativeExpressAd.getExpressAdView();
                        ttNativeExpressAd.render();
                        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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

    /**
     * Runs on the presenter's reply to requestCollect. On success, mStar, the value that was sent,
     * sets the local state: 1 marks the item at mIindex as collected with a toast, any other value
     * sets 2 and toasts the removal, and the grid is redrawn. On failure nothing changes.
     */
    @Override
    public void httpCallback_Collect(BaseResponse response) {
        if (response.isSuccess()) {
            List<ResourceResponse.ListBean> list = courseVideoAdapter.getData();
            ResourceResponse.ListBean listBean = list.get(mIindex);
            if (mStar != 1) {
                listBean.setStar(2);
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                listBean.setStar(1);
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
            courseVideoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the star as text, so 2 goes out as "2".
     */
    private void requestCollect(String resId, int star) {
        mPresenter.changeCollect(resId, star + "");
    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {

    }


    /**
     * Pager adapter over a fragment list and a title list given through setList; getCount is 0
     * until a list is set, and getPageTitle returns empty text while the titles are null.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<BaseFragment> mBaseFragmentList;
        List<String> mTitleList;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setList(List<BaseFragment> baseFragmentList, List<String> titleList) {
            mBaseFragmentList = baseFragmentList;
            mTitleList = titleList;
        }

        @Override
        public Fragment getItem(int i) {
            if (mBaseFragmentList != null && mBaseFragmentList.size() > 0) {
                return mBaseFragmentList.get(i);
            } else {
                return mBaseFragmentList.get(i);
            }
        }

        @Override
        public int getCount() {
            if (mBaseFragmentList == null) {
                return 0;
            } else {
                return mBaseFragmentList.size();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (mTitleList == null) {
                return "";
            } else {
                return mTitleList.get(position);
            }
        }
    }
}
