/*
 * Shows a pull-to-refresh, paged list of newest discover resources and lets the user toggle each
 * item's favorite state. Each time the fragment becomes visible it resets to page 1 and asks the
 * injected presenter for a page. The presenter answers through httpCallback(ResourceResponse),
 * which replaces the list on refresh or appends to it on load-more, choosing by mCurAction. A
 * favorite tap stores the row position and target star value in mIindex and mStar, sends
 * changeCollect, and the BaseResponse callbacks read those same fields back to update that row.
 * rv_go_out must already be bound when initViewAndData runs, because initNewsAdapter uses it
 * directly.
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
import com.bytedance.sdk.openadsdk.TTAdManager;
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
import com.study.adulttest.view.SubjectOfATalk;

import java.util.ArrayList;
import java.util.List;

public class DiscoverNeweastFragment extends BaseMvpFragment<NailFragFragmentPresenter> implements NailFragFragmentContract.View, View.OnClickListener {
    private NewestAdapter normalAdapter;
    private List<String> tabTitleList;
    private Context mContext, mAppContext;
    RecyclerView rv_go_out;
    /**
     * Refresh and load-more markers; mCurAction holds one of them so the callbacks know which
     * indicator to finish and whether to replace or append.
     */
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    /**
     * Last page shown; it only grows after a successful load-more, so a failed load-more asks for
     * the same next page again.
     */
    private int mCurPage = 1;
    private int mCurAction = ACTION_REFRESH;
    private Intent intent;
    private AlertDialog.Builder alertDialog;
    public static String Tag = "fasionwear";
    private SubjectOfATalk mSubjectOfATalk;
    private ArrayList<String> mFriendsList;
    /**
     * Adapter position of the row whose favorite was last tapped, read back when the favorite
     * response arrives.
     */
    private int mIindex;
    /**
     * Star value sent with the last favorite request; 1 marks the item as favorited and 2 as not.
     */
    private int mStar;
    private SmartRefreshLayout mSmartRefresh;
    private MySharedPreferences mMySharedPreferences;
    private final String MY_TYPE = ConstType.GoBound_Hot;
    /**
     * Last list response, kept so the ad handler can replay it through httpCallback.
     */
    private ResourceResponse mResponse;
    private boolean mADDataRequestComplete = false;
    private boolean isShowAd = false;
    /**
     * Message 0 is posted by the ad listener on both load and error; it marks the ad request as
     * finished and re-runs the stored response, if one exists, through the normal list handling.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                mADDataRequestComplete = true;
                if (mResponse != null)
                    httpCallback(mResponse);
            }
            return false;
        }
    });
    private List<TTNativeExpressAd> mADList;

    public static DiscoverNeweastFragment getInstance() {
        DiscoverNeweastFragment fragment = new DiscoverNeweastFragment();
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_newest_recommend;
    }

    @Override
    protected void initViewAndData() {
        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);
        // mContext is reused for the dialog builder, the toasts and the ad SDK.
        mContext = getBindingActivity();
        mAppContext = getApplicationContext();
        alertDialog = new AlertDialog.Builder(mContext);
        mFriendsList = new ArrayList<>();

        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        // The id is written only when none is stored yet, so an existing uuid survives later
        // launches.
        if (TextUtils.isEmpty((String) mMySharedPreferences.getValue("uuid", ""))) {
            mMySharedPreferences.putValue("uuid", CommUtils.getUniqueID(getActivity()));
        }
        initNewsAdapter();
        //配置是否显示广告
        if (MyApplication.adConfigList != null) {
            // Only the first entry with location "3" decides the flag (isShow 1 means show); break
            // skips any later duplicates, and with no match or a null list isShowAd stays false.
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

    private void initNewsAdapter() {
        // The layout manager, adapter and click listener are set up once, but the refresh
        // listeners are assigned again on every call.
        if (normalAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rv_go_out.setLayoutManager(manager);
            normalAdapter = new NewestAdapter(new ArrayList());
            normalAdapter.setOnClickListener(new NewestAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {
                    ResourceResponse.ListBean listBean = normalAdapter.getData().get(position);
                    mIindex = position;
                    mStar = listBean.getStar();
                    String id = listBean.getId();
                    // Toggles the star: 0 or 2 becomes 1, and any other value becomes 2; for
                    // example, an item with star 1 sends 2.
                    if (mStar == 0 || mStar == 2) {
                        mStar = 1;
                    } else {
                        mStar = 2;
                    }
                    requestCollect(id, mStar);
                }
            });
            rv_go_out.setAdapter(normalAdapter);
        }
        // 设置刷新
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1, and the response replaces the list.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestGoBoundHotResourceData(false, MY_TYPE);
            }
        });
        // 设置加载更多
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // mCurPage is left unchanged here; the request asks for mCurPage + 1 and the page
                // only advances once the response succeeds.
                mCurAction = ACTION_LOADMORE;
                requestGoBoundHotResourceData(true, MY_TYPE);
            }
        });
    }

    private void requestCollect(String id, int stars) {
        // The star value is sent to the presenter as a string.
        mPresenter.changeCollect(id, stars + "");
    }

    //请求专区推荐
    private void requestMinorityRecommendResourceData() {
        // Asks for three items without setting a page number; the answer goes through the same
        // httpCallback and is handled according to whatever mCurAction currently is.
        mADDataRequestComplete = false;
        GetResBean requestBean = new GetResBean();
        requestBean.setPageSize(3);
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        paramBean.setType(ConstType.Discover_Neweast);//最新
        requestBean.setParam(paramBean);
        mPresenter.getTopResList(requestBean);
    }

    //请求专区热门
    private void requestGoBoundHotResourceData(boolean loadMore, String type) {
        mADDataRequestComplete = false;
        GetResBean requestBean = new GetResBean();
        // For example, after two successful load-mores mCurPage is 3, so the next load-more
        // requests page 4 while a refresh requests page 3.
        if (loadMore) {
            requestBean.setPageNum(mCurPage + 1);
        } else {
            requestBean.setPageNum(mCurPage);
        }
        // Each page holds four items.
        requestBean.setPageSize(4);
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        paramBean.setType(ConstType.Discover_Neweast);//最新
        requestBean.setParam(paramBean);
        mPresenter.getTopResList(requestBean);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {

    }

    @Override
    public void httpCallback(ResourceResponse response) {
        // The response is stored before any checks so that the ad handler can replay it later.
        mResponse = response;
        List<ResourceResponse.ListBean> list = mResponse.getList();
        // An unsuccessful or empty page goes to httpError, which only stops the spinner, so the
        // list and mCurPage stay as they were.
        if (mResponse.isSuccess() && mResponse.getList().size() > 0) {
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                normalAdapter.setNewData(list);
            } else if (mCurAction == ACTION_LOADMORE) {
                // Appends the new page to the adapter's current list and hands it back, so the
                // rows already shown are kept.
                List<ResourceResponse.ListBean> listData = normalAdapter.getData();
                listData.addAll(mResponse.getList());
                // The page counter advances here and nowhere else.
                mCurPage++;
                mSmartRefresh.finishLoadMore();
                normalAdapter.setNewData(listData);
            }
        } else {
            //请求失败，处理之后的代码
            httpError("kd");
        }
    }

    @Override
    public void httpCallback(BaseResponse response) {
        if (response.isSuccess()) {
            // This depends on mIindex still pointing at the tapped row, so the list must not be
            // reordered between the tap and the response.
            ResourceResponse.ListBean listBean = normalAdapter.getData().get(mIindex);
            // mStar 1 marks the row as favorited and shows the add toast; any other value sets 2
            // and shows the removal toast.
            if (mStar != 1) {
                listBean.setStar(2);
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                listBean.setStar(1);
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
            normalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpCallback_Collect(BaseResponse response) {
        // Same logic as httpCallback(BaseResponse): it updates the tapped row and redraws the
        // list.
        if (response.isSuccess()) {
            ResourceResponse.ListBean listBean = normalAdapter.getData().get(mIindex);
            if (mStar != 1) {
                listBean.setStar(2);
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                listBean.setStar(1);
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
            normalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpError(String error) {
        // Stops whichever indicator the current action started, so the layout does not keep
        // spinning after a failure.
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mCurPage = 1;
        mCurAction = ACTION_REFRESH;
        requestGoBoundHotResourceData(false, MY_TYPE);
        CommUtils.isLogin(mContext);
    }

    //初始化广告
    private void showTTad() {
        // Requests a single express ad with an accepted size of 160 by 174. Both the load and the
        // error paths post message 0, so the stored list response is replayed either way.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(mContext);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(Constants.CSJ_CODE_ID_Message_Stream)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(160, 174);
        //请求广告数据
        mTTAdNative.loadNativeExpressAd(builder.build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("TTAD", code + message);
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // The returned ads are kept in mADList and message 0 is posted before the first ad
                // is rendered.
                mADList = list;
                mHandler.sendEmptyMessage(0);
                //获取返回的第一个广告
                TTNativeExpressAd feedAd = list.get(0);
                feedAd.getExpressAdView();//返回模式渲染的View ,可以直接添加到容器中进行展示
                // 需要用render 方法，调用render方法后，等待回调
                feedAd.render();//模版二次渲染
                // The interaction callbacks are left empty, so clicks, shows and render results
                // cause no further action here.
                feedAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
     * Serves pages from a fragment list set by setList; until setList is called, getCount returns
     * 0 and no page is asked for.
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
                Fragment fragment = mBaseFragmentList.get(position);
                return fragment;
            } else {
                Fragment fragment = mBaseFragmentList.get(position);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            return mBaseFragmentList == null ? 0 : mBaseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // When no titles are set, each tab title is an empty string.
            return mTitleList == null ? "" : mTitleList.get(position);
        }
    }

    /**
     * Passes each message to the default Handler handling and does nothing else.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
}
