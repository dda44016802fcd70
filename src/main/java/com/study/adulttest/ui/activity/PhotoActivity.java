/*
 * Lists photography resources in a pull-to-refresh RecyclerView. initViewAndData fetches the first
 * page for ConstType.Photo and sets up the adapter and the refresh listeners. Both refresh and
 * load-more send requests through requestResourceExit to the YogaPresenter, and results come back
 * in httpCallback, failures in httpError. mCurAction records which gesture started the request, so
 * the callbacks know which animation to stop and whether to replace the list or append to it.
 * mCurPage tracks the last page merged in.
 */
package com.study.adulttest.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.adulttest.R;
import com.study.adulttest.adapter.YogaAdapter;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetBSListBean;
import com.study.adulttest.bean.WxPayMessageBean;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.YogaContract;
import com.study.adulttest.ui.activity.presenter.YogaPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 摄影
 */
public class PhotoActivity extends BaseMvpActivity<YogaPresenter> implements YogaContract.View {

    /**
     * View fields filled by PhotoActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    RecyclerView rv_yoga;
    public SmartRefreshLayout mSmartRefresh;

    /**
     * Number of the last page shown. It starts at 1, returns to 1 on refresh, and goes up only
     * after a successful load-more.
     */
    private int mCurPage = 1;
    /**
     * Tags stored in mCurAction to tell the two request kinds apart.
     */
    private static int ACTION_REFRESH = 0;//刷新
    private static int ACTION_LOADMORE = 1;//加载更多
    /**
     * The listeners set this before each request and the callbacks read it. Its initial refresh
     * value covers the first load from initViewAndData.
     */
    private int mCurAction = ACTION_REFRESH;
    private YogaAdapter mYogaAdapter;
    TextView  tv_title;

    @Override
    protected int getLayout() {
        return R.layout.activity_yoga;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {


        // The first load is not a load-more, so it asks for page mCurPage, which is 1.
        requestResourceExit(false, ConstType.Photo);
        tv_title.setText("跑步");
        initAdapter();
    }

    private void initAdapter() {
        mYogaAdapter = new YogaAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_yoga.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mYogaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv_yoga.setAdapter(mYogaAdapter);

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 so the response replaces the whole list.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;

                requestResourceExit(false, ConstType.Photo);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mCurPage is left alone here: the request asks for mCurPage + 1, and the counter
                // advances only when that page arrives. With mCurPage at 2, load-more asks for
                // page 3, and a failure retries page 3 next time.
                mCurAction = ACTION_LOADMORE;
                requestResourceExit(true, ConstType.Photo);
            }
        });
    }


    @Override
    public void httpCallback(ResourceResponse arts) {

        // On failure the list is left as it is, and only the running animation is stopped so the
        // spinner does not stay up.
        if (arts.isSuccess()) {
            if (!arts.getList().isEmpty()) {
                ResourceResponse.ListBean listBean=arts.getList().get(0);
                listBean.getType();
            }
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                // A refresh replaces everything shown with the returned page.
                mYogaAdapter.setNewData(arts.getList());
            } else if (mCurAction == ACTION_LOADMORE) {
                mSmartRefresh.finishLoadMore();
                List<ResourceResponse.ListBean> newDatas = mYogaAdapter.getData();
                // The new page's items go after the current ones, so with a page size of 4, two
                // successful pages show 8 rows.
                newDatas.addAll(arts.getList());
                mYogaAdapter.setNewData(newDatas);
                // Counts only pages that actually loaded, which keeps the next load-more request
                // one page ahead.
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
     * Builds a paged GetBSListBean that asks for page mCurPage on a first load or refresh and
     * mCurPage + 1 on load-more, with 4 items per page and type as the filter. After pages 1 and 2
     * have loaded, mCurPage is 2, so load-more asks for page 3.
     */
    private void requestResourceExit(boolean isLoadMore, String type) {
        GetBSListBean requestBean = new GetBSListBean();
        GetBSListBean.BookListParam param = new GetBSListBean.BookListParam();

        if (isLoadMore) {
            requestBean.setPageNum(mCurPage + 1);
        } else {
            requestBean.setPageNum(mCurPage);
        }
        requestBean.setPageSize(4);
        param.setType(type);
        requestBean.setParam(param);
        mPresenter.getList(requestBean);

    }

    /**
     * EventBus delivers posted WxPayMessageBean events here on the main thread while this activity
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean messageBean) {
        messageBean.isWxPay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout from getLayout must already
        // be set when this runs.
        ButterKnife.bind(this);
    }

    public void dialogShow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root layout parameters of dialog_common are not
        // applied, and the AlertDialog supplies the container.
        View view = inflater.inflate(R.layout.dialog_common, null);// 得到加载view
        //对话框样式
        alertDialog = new AlertDialog.Builder(this, R.style.loading_dialog_style)
                .setView(view)
                .create();
        alertDialog.show();
    }

    @Override
    public void httpError(String msg) {
        // Stops the same animation as the unsuccessful branch of httpCallback and leaves the list
        // unchanged.
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void httpCallback_Collect(BaseResponse arts) {

    }

    /**
     * Back-button handler that the binding calls with the clicked view. Only iv_back triggers
     * onBackPressed.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

}
