/*
 * Shows the user's collected items in a vertical list. Each time the fragment becomes visible,
 * onSupportVisible sends a first-page request through the injected presenter. The presenter
 * answers in one of two ways: httpCallback(StarListResponse) passes the data to updateCollectData,
 * which fills the adapter, or httpError reveals the empty view. The RecyclerView and the empty
 * view are bound in onCreateView and released in onDestroyView. The layout manager and adapter are
 * created once in initViewAndData and attached to the list only when a non-empty response arrives.
 */
package com.study.adulttest.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseActivity;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.bean.AddressBean;
import com.study.adulttest.bean.GetStarCookBookListBean;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.ui.activity.contract.CenterContract;
import com.study.adulttest.ui.activity.presenter.CenterPresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.view.CollectionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectFragment extends BaseMvpFragment<CenterPresenter> implements CenterContract.View {
    /**
     * rv and ll_empty are filled by the ButterKnife binding in onCreateView and set back to null
     * in onDestroyView, so they can only be used between those two calls.
     */
    RecyclerView rv;
    Unbinder unbinder;
    LinearLayout ll_empty ;

    private LinearLayoutManager layoutManager;

    /**
     * Holds the latest page from the server; it is replaced on every response and may be null.
     */
    private List<StarListResponse.ListBean> list;
    private CollectionAdapter collectionAdapter ;
    private BaseActivity mActivity;
    private ArrayList<String> mFriendsList;

    /**
     * Only logs the hidden flag; reloading happens in onSupportVisible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("travel","是否被隐藏了？"+hidden);
        if (!hidden) {
            Log.e("travel","刷新数据吧"+hidden);
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Runs every time the screen comes back into view, so the list is re-requested each time
     * rather than kept from before.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        CommUtils.isLogin(mContext);
        requestCollectData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initViewAndData() {
        mActivity = getBindingActivity();
        mFriendsList = new ArrayList<>();
        EventBus.getDefault().register(this);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        collectionAdapter = new CollectionAdapter();

    }


    //请求收藏数据
    private void requestCollectData() {
        GetStarCookBookListBean getStarCookBookListBean = new GetStarCookBookListBean();
        GetStarCookBookListBean.ParamBean paramBean = new GetStarCookBookListBean.ParamBean();
        getStarCookBookListBean.setPageNum(1);
        getStarCookBookListBean.setPageSize(10);
        getStarCookBookListBean.setParam(paramBean);
        mPresenter.getCollectList(getStarCookBookListBean);
    }

    /**
     * A null response is treated as an empty list. For an empty result, the adapter gets the empty
     * data and the empty view keeps its previous visibility. For a non-empty result, the empty
     * view is hidden and the layout manager and adapter are attached to rv.
     */
    private void updateCollectData(StarListResponse response) {
        list = response == null ? null : response.getList();
        if (list == null || list.size() == 0) {
            collectionAdapter.setNewData(list);
        } else {
            ll_empty.setVisibility(View.GONE);
            rv.setLayoutManager(layoutManager);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            collectionAdapter.setNewData(list);
            rv.setAdapter(collectionAdapter);
        }

    }

    /**
     * Required by CenterContract.View but unused; only the StarListResponse overload updates the
     * screen.
     */
    @Override
    public void httpCallback(Object result) {

    }

    /**
     * Any request failure shows the empty view; the adapter keeps whatever data it already had.
     */
    @Override
    public void httpError(String errorMsg) {
        ll_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Receives AddressBean events through the registration in initViewAndData, but takes no
     * action.
     */
    @Subscribe
    public void onEvent(AddressBean event) {

    }



    @Override
    public void httpCallback(ResourceResponse baseResponse) {

    }

    @Override
    public void httpCallback(StarListResponse baseResponse) {
        updateCollectData(baseResponse);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
