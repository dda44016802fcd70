/*
 * Hosts a two-tab pager of child discovery pages above a refreshable list of resource items fed by
 * the injected presenter. initViewAndData binds views, makes sure a uuid is stored, wires the
 * refresh and load-more listeners, reads the ad config and then builds the pager. Each time the
 * fragment becomes visible, paging is reset and a topic request is sent. The presenter replies
 * through httpCallback(ResourceResponse), which routes the list by the type of its first item.
 * mCurAction is the shared state that tells the success and error callbacks whether to end a
 * refresh or a load-more, and mHandler lets the ad listener replay the last response.
 */
package com.study.adulttest.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.study.adulttest.view.NormalAdapter;
import com.study.adulttest.view.SubjectOfATalk;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseMvpFragment<NailFragFragmentPresenter> implements NailFragFragmentContract.View, View.OnClickListener {
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private Context mContext;
    private Context mAppContext;
    private Intent intent;
    private NormalAdapter mGoOutAdapter;
    public static String Tag = "fasionwear";
    /**
     * Last page that loaded successfully. A load-more asks for mCurPage + 1, and the counter moves
     * up only after that page is appended, so a failed load-more leaves it unchanged.
     */
    private int mCurPage = 1;
    /**
     * Kind of request in flight. httpCallback and httpError read it to decide between
     * finishRefresh and finishLoadMore. Static fields are initialised before any instance exists,
     * so this picks up 0 even though ACTION_REFRESH is declared below.
     */
    private int mCurAction = ACTION_REFRESH;
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    private SmartRefreshLayout mSmartRefresh;
    private AlertDialog.Builder alertDialog;
    private SubjectOfATalk mSubjectOfATalk;
    /**
     * Most recent resource response, kept so the ad callback can deliver it again through
     * mHandler.
     */
    private ResourceResponse mResponse;
    RecyclerView rv_subject_of_a_talk;
    private List<TTNativeExpressAd> mADList;
    private TabLayout tabLayout;
    private ViewPager mViewPager;
    private List<String> tabTitleList;
    /**
     * Set back to false by each resource request and set to true when mHandler receives message 0
     * from the ad listener.
     */
    private boolean mADDataRequestComplete = false;
    /**
     * Message 0 is posted by both ad listener outcomes. Because mResponse has the static type
     * ResourceResponse, the compiler binds the call below to httpCallback(ResourceResponse), not
     * to the BaseResponse overload. Returning false leaves the message to the handler's default
     * handleMessage as well.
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

    @Override
    protected void initInject() {
        // Sets mPresenter through the fragment component; every request method below calls
        // mPresenter, so this must run first.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initViewAndData() {
        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);
        mContext = getBindingActivity();
        mAppContext = getApplicationContext();
        alertDialog = new AlertDialog.Builder(mContext);
        mFriendsList = new ArrayList<>();
        tabLayout = mRootView.findViewById(R.id.tabLayout);
        mViewPager = mRootView.findViewById(R.id.viewPager);
        // The refresh layout is disabled here, before initTalkAdapter attaches its refresh and
        // load-more listeners.
        mSmartRefresh.setEnabled(false);
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        // An empty default means no uuid has been stored yet. One is then generated and persisted,
        // so later launches reuse the same value.
        String uuid = (String) mMySharedPreferences.getValue("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = CommUtils.getUniqueID(getActivity());
            mMySharedPreferences.putValue("uuid", uuid);
        }
        // Needs rv_subject_of_a_talk already assigned by the view binding, because it sets a
        // layout manager on that field.
        initTalkAdapter();
        //根据广告配置决定是否展示广告
        if (MyApplication.adConfigList != null)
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
        setData();
    }

    private void setData() {
        // Page index 0 gets the newest-items fragment and index 1 gets the recommended one,
        // matching the order of the titles.
        tabTitleList = new ArrayList<>();
        List<BaseFragment> list = new ArrayList<>();
        tabTitleList.add("最新");
        tabTitleList.add("推荐");
        for (int i = 0; i < tabTitleList.size(); i++) {
            // Tabs added in this loop are cleared by removeAllTabs below. setupWithViewPager then
            // rebuilds the visible tabs from the adapter's getPageTitle, so the titles come from
            // tabTitleList.
            tabLayout.addTab(tabLayout.newTab().setText(("mList.get(i).getTextTitle()")));
            if (i == 0) {
                list.add(DiscoverNeweastFragment.getInstance());
            } else if (i == 1) {
                list.add(DiscoverRecommendFragment.getInstance());
            }
        }
        tabLayout.removeAllTabs();
        // The child fragment manager ties the pages to this fragment rather than to the hosting
        // activity.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        adapter.setList(list, tabTitleList);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The pager opens on the second page. This has to come after setupWithViewPager; before
        // that the tabs were removed and getTabAt(1) would return null.
        tabLayout.getTabAt(1).select();
    }

    @Override
    public void httpCallback(BaseResponse response) {
        if (response.isSuccess()) {
            //更新收藏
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

    private void initTalkAdapter() {
        // The null check creates the topic adapter only once, while the two listeners below are
        // reattached on every call.
        if (mSubjectOfATalk == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_subject_of_a_talk.setLayoutManager(layoutManager);
            mSubjectOfATalk = new SubjectOfATalk(new ArrayList<ResourceResponse.ListBean>());
            rv_subject_of_a_talk.setAdapter(mSubjectOfATalk);
        }

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from page 1 and replaces the list. Load-more
                // leaves mCurPage alone and lets the request add one.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestGoBoundHotResourceData(false, ConstType.GoBound_Hot);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mCurAction = ACTION_LOADMORE;
                requestGoBoundHotResourceData(true, ConstType.GoBound_Hot);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    private int mStar;
    private int mIindex;

    @Override
    public void httpCallback_Collect(BaseResponse response) {
        if (response.isSuccess()) {
            //更新收藏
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

    private void requestCollect(String resId, int star) {
        // The star is sent as its decimal string, so 1 becomes "1".
        mPresenter.changeCollect(resId, star + "");
    }

    /**
     * Topic request of page size 3 with no page number set. Its reply carries a type other than
     * GoBound_Hot, so httpCallback hands it to the topic adapter.
     */
    private void requestTalkTopicResourceData() {
        mADDataRequestComplete = false;
        GetResBean getResBean = new GetResBean();
        getResBean.setPageSize(3);
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        paramBean.setType(ConstType.Topic_of_Hot_Conversation);
        getResBean.setParam(paramBean);
        mPresenter.getTopResList(getResBean);
    }

    private void requestGoBoundHotResourceData(boolean loadMore, String type) {
        mADDataRequestComplete = false;
        GetResBean getResBean = new GetResBean();
        // Example: with mCurPage 2, a load-more requests page 3 of size 4, and a refresh requests
        // page 2 as stored (1 after a pull-to-refresh).
        if (loadMore) {
            getResBean.setPageNum(mCurPage + 1);
        } else {
            getResBean.setPageNum(mCurPage);
        }
        getResBean.setPageSize(4);
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        paramBean.setType(type);
        getResBean.setParam(paramBean);
        mPresenter.getTopResList(getResBean);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //获取主题话题数据
        mCurPage = 1;
        mCurAction = ACTION_REFRESH;
        requestTalkTopicResourceData();
        //判断是否登录
        CommUtils.isLogin(mContext);
    }

    @Override
    public void httpCallback(ResourceResponse bean) {
        mResponse = bean;
        List<ResourceResponse.ListBean> resourceList = bean.getList();
        // A failed response, a null list or an empty list all go to httpError, which only stops
        // the refresh or load-more indicator.
        if (bean.isSuccess() && resourceList != null && bean.getList().size() > 0) {
            ResourceResponse.ListBean listBean = resourceList.get(0);
            //去哪儿模块类别type为56
            if (listBean.getType().equals(ConstType.GoBound_Hot)) {
                if (mCurAction == ACTION_REFRESH) {
                    mSmartRefresh.finishRefresh();
                    mGoOutAdapter.setNewData(resourceList);
                } else if (mCurAction == ACTION_LOADMORE) {
                    // Appends to the adapter's own list and increments mCurPage only here.
                    // Example: page 1 already shown, page 2 arrives with 4 items, and mCurPage
                    // becomes 2.
                    List<ResourceResponse.ListBean> listBeanList = mGoOutAdapter.getData();
                    listBeanList.addAll(bean.getList());
                    mCurPage++;
                    mSmartRefresh.finishLoadMore();
                    mGoOutAdapter.setNewData(listBeanList);
                }
                //话题模块
            } else {
                mSubjectOfATalk.setNewData(resourceList);
            }
        } else {
            httpError("kd");
        }
    }

    @Override
    public void httpError(String str) {
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse bean) {
    }

    /**
     * Serves a fixed list of pages with titles taken from a parallel list. Both lists are passed
     * in through setList after construction.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<BaseFragment> mBaseFragmentList;
        List<String> mTitleList;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setList(List<BaseFragment> list, List<String> TitleList) {
            mBaseFragmentList = list;
            mTitleList = TitleList;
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
            // Reports 0 pages until setList has been called.
            return mBaseFragmentList == null ? 0 : mBaseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title until setList has been called; otherwise it reads the title
            // at the same index as the page.
            return mTitleList == null ? "" : mTitleList.get(position);
        }

    }

    private ArrayList<String> mFriendsList;
    private boolean isShowAd = false;
    private final String MY_TYPE = ConstType.GoBound_Hot;
    private MySharedPreferences mMySharedPreferences;

    //头条信息流广告
    private void showTTad() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        float width = 160;
        float high = 174;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.CSJ_CODE_ID_Message_Stream)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, high)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("TTAD", code + message);
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ttNativeExpressAds) {
                // The loaded list is kept in mADList before the first ad is rendered.
                mADList = ttNativeExpressAds;
                mHandler.sendEmptyMessage(0);
                TTNativeExpressAd ad = ttNativeExpressAds.get(0);
                ad.getExpressAdView();
                ad.render();

                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View adView, int type) {

                    }

                    @Override
                    public void onAdShow(View adView, int type) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }
                });

            }
        });
    }
}
