/*
 * Shows a paged list of travel notes of type ConstType.Travel_Note in a RecyclerView inside a
 * SmartRefreshLayout, fetching four rows per request through the injected YogaPresenter.
 * initViewAndData sends the first request and sets up the adapter and the pull listeners. Refresh
 * and load-more both go through requestResourceExit, which builds the request from mCurPage. The
 * presenter answers through httpCallback or httpError, which read mCurAction to decide which
 * animation to end and whether to replace or append rows. mCurPage advances only after a
 * successful load-more, so a failed one asks for the same page again next time.
 */
package com.study.adulttest.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.adulttest.R;
import com.study.adulttest.adapter.TravelNoteAdapter;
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
 * 游记
 */
public class TravelNoteActivity extends BaseMvpActivity<YogaPresenter> implements YogaContract.View {

    TextView tv_title;
    public SmartRefreshLayout mSmartRefresh;
    RecyclerView rv_yoga;
    private TravelNoteAdapter mTravelNoteAdapter;
    /**
     * Last page whose rows are shown; refresh resets it to 1 and each successful load-more adds 1.
     */
    private int mCurPage = 1;//当前页,默认为1
    private static int ACTION_REFRESH = 0;//刷新
    private static int ACTION_LOADMORE = 1;//加载更多
    /**
     * Which gesture sent the latest request; every callback reads it, so if two requests are in
     * flight both answers are handled as the later gesture.
     */
    private int mCurAction = ACTION_REFRESH;

    @Override
    protected int getLayout() {
        return R.layout.activity_yoga;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initViewAndData() {
        // Requests page mCurPage (1 at start) as a refresh, because mCurAction starts at
        // ACTION_REFRESH.
        requestResourceExit(false, ConstType.Travel_Note);
        tv_title.setText("游记");
        initAdapter();
    }

    /**
     * 初始化列表
     */
    private void initAdapter() {
        mTravelNoteAdapter = new TravelNoteAdapter();
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView does not
        // scroll its rows vertically by itself.
        LinearLayoutManager linearLayout = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_yoga.setLayoutManager(linearLayout);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mTravelNoteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv_yoga.setAdapter(mTravelNoteAdapter);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1; the adapter's rows are replaced when
                // the answer arrives.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestResourceExit(false, ConstType.Travel_Note);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurAction = ACTION_LOADMORE;//加载更多时,请求当前页+1
                // Asks for mCurPage + 1 without changing mCurPage; e.g. with mCurPage 2 this
                // requests page 3, and mCurPage becomes 3 only when that response succeeds.
                requestResourceExit(true, ConstType.Travel_Note);
            }
        });
    }

    @Override
    public void httpCallback(ResourceResponse info) {
        if (info.isSuccess()) {
            info.getList().get(0).getType();
            // Refresh replaces all rows; load-more appends the new rows to the adapter's current
            // list, passes that same list back and then counts the page as loaded.
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                mTravelNoteAdapter.setNewData(info.getList());
            } else if (mCurAction == ACTION_LOADMORE) {
                mSmartRefresh.finishLoadMore();
                List<ResourceResponse.ListBean> data = mTravelNoteAdapter.getData();
                data.addAll(info.getList());
                mTravelNoteAdapter.setNewData(data);
                mCurPage++;
            }
        } else {
            // On an unsuccessful response only the pending animation is stopped, so the rows and
            // mCurPage stay as they were.
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
            } else if (mCurAction == ACTION_LOADMORE) {
                mSmartRefresh.finishLoadMore();
            }
        }
    }


    @Override
    public void httpError(String errorMsg) {
        // Errors only close the pending animation; without this the refresh header or load-more
        // footer would keep spinning.
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }

    }

    @Override
    public void httpCallback_Collect(BaseResponse info) {

    }


    /**
     * Bound to the back button by the view binding; any other id falls through the switch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 组装列表请求参数
     *
     * @param isLoadMore 是否加载更多
     * @param mType      类型
     */
    private void requestResourceExit(boolean isLoadMore, String mType) {
        GetBSListBean noteListBean = new GetBSListBean();
        GetBSListBean.BookListParam bookListParamBean = new GetBSListBean.BookListParam();
        // Load-more asks for the page after mCurPage; refresh asks for mCurPage itself, which
        // onRefresh has set to 1.
        if (isLoadMore) {
            noteListBean.setPageNum(mCurPage + 1);
        } else {
            noteListBean.setPageNum(mCurPage);
        }
        // Four rows per page, with page numbers starting at 1.
        noteListBean.setPageSize(4);
        bookListParamBean.setType(mType);
        noteListBean.setParam(bookListParamBean);
        mPresenter.getList(noteListBean);
    }

    /**
     * Receives WxPayMessageBean events on the main thread; the handler only reads the isWxPay
     * flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean bus) {
        bus.isWxPay();
    }
}
