/*
 * Shows a self-drive tour page with two parts: a two-column grid of strategy items, and three
 * fixed recommendation slots. The grid loads four items per page and supports pull-to-refresh and
 * load-more; the slots are filled from a separate three-item request. Both requests go through the
 * injected presenter, and both results come back to httpCallback(ResourceResponse), which tells
 * them apart by the type of the first item. mCurAction and mCurPage are set before each strategy
 * request and decide whether a result replaces or extends the grid, and which refresh spinner to
 * stop. Tapping a grid item toggles its favorite state, and tapping a recommendation slot opens
 * its content in WebUrlActivity.
 */
package com.study.adulttest.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.adulttest.MyApplication;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.WebUrlActivity;
import com.study.adulttest.ui.activity.contract.NailFragFragmentContract;
import com.study.adulttest.ui.activity.presenter.NailFragFragmentPresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.GlideUtil;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.view.NormalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自驾游
 */

public class SelfDrivingTourFragment extends BaseMvpFragment<NailFragFragmentPresenter> implements NailFragFragmentContract.View {
    private SmartRefreshLayout mSmartRefresh;
    private Context mContext;
    private Context mAppContext;
    public static String Tag = "fasionwear";
    private ProgressDialog progDialog = null;
    private Intent intent;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Values of mCurAction: a refresh replaces the grid data, and a load-more appends to it.
     */
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    /**
     * Last strategy page loaded with items; a load-more asks for the page after it and advances
     * this only after that page arrives.
     */
    private int mCurPage = 1;
    private int mCurAction = ACTION_REFRESH;
    private NormalAdapter mNailAdapter;
    /**
     * mIindex is the grid position of the last tapped item and mStar the star value requested for
     * it; both are read back when the collect result arrives.
     */
    private int mIindex, mStar;
    private MySharedPreferences mMySharedPreferences;
    private ArrayList<String> mFriendsList;
    /**
     * Last resource response received, kept so mHandler can run it through httpCallback again.
     */
    private ResourceResponse mResponse;
    private List<TTNativeExpressAd> mADList;
    /**
     * Reset to false by every strategy request and set to true when mHandler gets message 0.
     */
    private boolean mADDataRequestComplete = false;
    private boolean isShowAd = false;
    /**
     * On message 0, marks ad data as complete and, if a resource response has already arrived,
     * runs it through httpCallback again.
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
    private String MY_TYPE = ConstType.Self_Drive_Tour;
    /**
     * Items behind the three recommendation slots, replaced by the list from the latest
     * recommendation response.
     */
    private List<ResourceResponse.ListBean> mRecommendList = new ArrayList<>();
    Unbinder unbinder1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_self_driving_tour;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);

        mContext = getBindingActivity();
        mAppContext = getApplicationContext();
        mFriendsList = new ArrayList<>();
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");

        // Reads the stored device id; when it is empty, generates one with CommUtils.getUniqueID
        // and stores it under "uuid" so later launches reuse it.
        String android_id = (String) mMySharedPreferences.getValue("uuid", "");
        if (TextUtils.isEmpty(android_id)) {
            android_id = CommUtils.getUniqueID(getActivity());
            mMySharedPreferences.putValue("uuid", android_id);
        }


        // Must run after mSmartRefresh is found above, because initAdapter attaches the refresh
        // and load-more listeners to it.
        initAdapter();

        // Only the first ad config entry whose location is "3" counts: isShow 1 turns isShowAd on,
        // and any other value turns it off. With no list or no matching entry, isShowAd keeps its
        // initial false.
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
    public void httpCallback(BaseResponse response) {
        // On success, sets the tapped item's star to the requested state: mStar 1 marks it
        // favorited, and any other value marks it 2, with a matching toast for each.
        if (response.isSuccess()) {
            ResourceResponse.ListBean bean = mNailAdapter.getData().get(mIindex);
            if (mStar != 1) {
                bean.setStar(2);
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                bean.setStar(1);
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
            mNailAdapter.notifyDataSetChanged();

        }
    }

    private void initAdapter() {
        // Two-column grid with horizontal scrolling turned off.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv_goout_hot.setLayoutManager(mGridLayoutManager);
        mNailAdapter = new NormalAdapter(new ArrayList<ResourceResponse.ListBean>());

        mNailAdapter.setOnClickListener(new NormalAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Star cycle: 0 or 2 becomes 1, and 1 becomes 2; for example, a favorited item (1)
                // sends 2 to cancel it. The position and new value stay in fields for the collect
                // callback.
                ResourceResponse.ListBean bean = mNailAdapter.getData().get(position);
                mIindex = position;
                mStar = bean.getStar();
                String id = bean.getId();
                if (mStar == 0) {
                    mStar = 1;
                } else if (mStar == 2) {
                    mStar = 1;
                } else {
                    mStar = 2;
                }

                requestCollect(id, mStar);
            }
        });
        rv_goout_hot.setAdapter(mNailAdapter);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over at page 1 and marks the action so that the result replaces
                // the grid.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestResourceData(false, MY_TYPE, ConstType.Self_Drive_Recommend_Strategy);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mCurPage is not changed here: the request asks for mCurPage + 1, and
                // httpCallback advances mCurPage only when that page comes back with items.
                mCurAction = ACTION_LOADMORE;

                requestResourceData(true, MY_TYPE, ConstType.Self_Drive_Recommend_Strategy);
            }
        });
    }

    private void requestCollect(String id, int star) {
        // The star is sent as a string, so 1 becomes "1".
        mPresenter.changeCollect(id, star + "");
    }

    private void requestRecommendData() {
        GetResBean getResBean = new GetResBean();
        // Three items fill the three slots; the type set here is how httpCallback recognizes this
        // response.
        getResBean.setPageSize(3);
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        paramBean.setType(ConstType.Self_Drive_Recommend_Picture_Character);
        getResBean.setParam(paramBean);
        mPresenter.getTopResList(getResBean);
    }

    /**
     * 请求资源数据
     *
     * @param isLoadMore
     */
    private void requestResourceData(boolean isLoadMore, String type, String type1) {
        // Clears the ad-complete flag so that a later message 0 to mHandler marks completion
        // again.
        mADDataRequestComplete = false;

        GetResBean getResBean = new GetResBean();
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        // For example, with mCurPage 2, a load-more requests page 3 and a refresh requests page 2.
        if (isLoadMore) {
            getResBean.setPageNum(mCurPage + 1);
        } else {
            getResBean.setPageNum(mCurPage);
        }
        // Four strategy items per page.
        getResBean.setPageSize(4);
        paramBean.setType(type1);

        getResBean.setParam(paramBean);
        mPresenter.getTopResList(getResBean);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // init data
        mCurPage = 1;
        mCurAction = ACTION_REFRESH;
        requestResourceData(false, MY_TYPE, ConstType.Self_Drive_Recommend_Strategy);
        requestRecommendData();
        // Drops the previous recommendation items; setRecommendUi fills the field again from the
        // next recommendation response.
        mRecommendList.clear();
    }

    @Override
    public void httpCallback(ResourceResponse response) {
        // Saved before any checks so that mHandler can replay it later.
        mResponse = response;
        // An unsuccessful or empty response goes to httpError, which only stops the spinner that
        // matches mCurAction.
        if (response.isSuccess() && response.getList().size() > 0) {
            List<ResourceResponse.ListBean> list = response.getList();
            // A first item of the recommendation type fills the three slots and leaves the grid,
            // mCurAction and mCurPage untouched.
            if (list.get(0).getType().equals(ConstType.Self_Drive_Recommend_Picture_Character)) {
                setRecommendUi(list);
            } else {
                // A refresh replaces the grid with this page. A load-more appends to the current
                // data and advances mCurPage: with page 1 shown, page 2 arriving grows the grid
                // from 4 to 8 items and sets mCurPage to 2.
                if (mCurAction == ACTION_REFRESH) {
                    List<ResourceResponse.ListBean> data = response.getList();
                    ResourceResponse.ListBean listBean = data.get(0);
                    Log.d("isShowAd", isShowAd + "11");
                    mNailAdapter.setNewData(data);
                    mSmartRefresh.finishRefresh();
                } else if (mCurAction == ACTION_LOADMORE) {
                    List<ResourceResponse.ListBean> data = mNailAdapter.getData();
                    data.addAll(response.getList());
                    mCurPage++;
                    mSmartRefresh.finishLoadMore();
                    mNailAdapter.setNewData(data);
                }
            }

        } else {
            httpError("cuole");
        }

    }

    /**
     * With fewer than three items, a slot past the last item repeats the last item.
     */
    private void setRecommendUi(List<ResourceResponse.ListBean> list) {
        // Kept so that recommendAt and onViewClicked use the same items drawn here.
        mRecommendList = list;

        ResourceResponse.ListBean bean = list.get(0);
        String coverImgUrl = bean.getCoverImgUrl();
        Resources resources = mContext.getResources();
        // Pixel offset of R.dimen.dp_5, passed to GlideUtil.loadHeadImage for each of the three
        // images.
        int dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.dp_5);
        GlideUtil.loadHeadImage(coverImgUrl, mContext, dimensionPixelOffset).into(iv_1);
        tv_desc_1.setText(bean.getStDesc());
        tv_title_1.setText(bean.getName());

        ResourceResponse.ListBean bean1 = recommendAt(1);
        String coverImgUrl1 = bean1.getCoverImgUrl();
        GlideUtil.loadHeadImage(coverImgUrl1, mContext, resources.getDimensionPixelOffset(R.dimen.dp_5)).into(iv_2);
        tv_desc_2.setText(bean1.getStDesc());
        tv_title_2.setText(bean1.getName());

        // With only two items, the third slot repeats item 1, so the slots show items 0, 1, 1; with
        // one item they show 0, 0, 0.
        ResourceResponse.ListBean bean2 = recommendAt(2);
        String coverImgUrl2 = bean2.getCoverImgUrl();
        GlideUtil.loadHeadImage(coverImgUrl2, mContext, resources.getDimensionPixelOffset(R.dimen.dp_5)).into(iv_3);
        tv_desc_3.setText(bean2.getStDesc());
        tv_title_3.setText(bean2.getName());
    }

    /**
     * The item shown in the given recommendation slot: a slot past the last item shows the last
     * item.
     */
    private ResourceResponse.ListBean recommendAt(int slot) {
        // Clamps the index to the last item, so with two items slot 2 reads index 1. Needs at
        // least one item, which holds here because httpCallback only passes non-empty lists.
        return mRecommendList.get(Math.min(slot, mRecommendList.size() - 1));
    }

    @Override
    public void httpError(String errorMsg) {
        // Stops only the spinner of the action in progress; the grid data and mCurPage stay as
        // they were.
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }

    }


    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {

    }

    @Override
    public void httpCallback_Collect(BaseResponse response) {
        // Same update as httpCallback(BaseResponse): applies mStar to the item at mIindex, both of
        // which onClick set before the request.
        if (response.isSuccess()) {
            ResourceResponse.ListBean bean = mNailAdapter.getData().get(mIindex);
            if (mStar != 1) {
                bean.setStar(2);
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                bean.setStar(1);
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
            mNailAdapter.notifyDataSetChanged();

        }
    }

    /**
     * View fields set by the ButterKnife binding in onCreateView and set back to null by unbind in
     * onDestroyView.
     */
    FrameLayout fl_1;
    ImageView iv_1;
    TextView tv_title_1;
    TextView tv_desc_1;
    FrameLayout fl_2;
    ImageView iv_2;
    TextView tv_title_2;
    TextView tv_desc_2;
    ImageView iv_3;
    TextView tv_title_3;
    TextView tv_desc_3;
    FrameLayout fl_3;
    SmartRefreshLayout smartRefresh;
    RecyclerView rv_goout_hot;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding runs on the returned view, so the view
        // fields are set only after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and clears the view fields and click listeners; a second
        // unbind on the same binding throws IllegalStateException.
        unbinder1.unbind();
    }

    /**
     * fl_1, fl_2, iv_3: open the matching recommended item
     *
     * @param view
     */
    public void onViewClicked(View view) {
        // Called by the binding's debounced click listeners for fl_1, fl_2 and iv_3; the clicked
        // view's id picks the slot.
        switch (view.getId()) {
            case R.id.fl_1:
                // Each slot opens the item setRecommendUi showed in it.
                goToWebUrlActivity(mRecommendList.get(0));
                break;
            case R.id.fl_2:
                goToWebUrlActivity(recommendAt(1));
                break;
            case R.id.iv_3:
                goToWebUrlActivity(recommendAt(2));
                break;
        }
    }

    private void goToWebUrlActivity(ResourceResponse.ListBean bean) {
        // Passes the item's content as the "url" extra and its name as the "title" extra.
        Intent intent = new Intent(mContext, WebUrlActivity.class);
        String content = bean.getContent();
        intent.putExtra("url", content);
        String name = bean.getName();
        intent.putExtra("title",name);
        mContext.startActivity(intent);
    }
}
