/*
 * Loads pages of videos of one resource type through the presenter into the adapter, and toggles a
 * video's collect state. Every list request goes out through requestVideoList. Its reply comes
 * back to httpCallback(ResourceResponse) or httpError, which read mCurAction to decide which
 * indicator to end and whether to replace or extend the list. A collect tap stores its position
 * and requested state in mIndex and mStar, and the BaseResponse reply then applies them. Because
 * these are single fields, each reply is applied according to the latest request of its kind.
 */
package com.study.adulttest.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.BookInfo;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.VideoContract;
import com.study.adulttest.ui.activity.presenter.VideoPresenter;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.view.CourseVideoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Videos of one resource type in a two-column grid, four a page, with pull-to-refresh, load-more
 * and a collect star per video. A tap on a video opens MathVideoPlayActivity (inside the
 * adapter), which records the view in the history.
 */
public class VideoFragment extends BaseMvpFragment<VideoPresenter> implements VideoContract.View {

    /**
     * Values of mCurAction. The action set before a request decides how its reply is applied.
     */
    private static final int ACTION_REFRESH = 0;
    private static final int ACTION_LOADMORE = 1;

    private RecyclerView rv_video;
    private SmartRefreshLayout mSmartRefresh;
    private CourseVideoAdapter mCourseVideoAdapter;
    /**
     * Sent as the request param. setType replaces it, possibly before the view exists.
     */
    private String TYPE = ConstType.Course_All;
    /**
     * The last page shown, counted from 1. A refresh resets it to 1, and a load-more that brings
     * videos moves it on by one.
     */
    private int mCurPage = 1;
    private int mCurAction = ACTION_REFRESH;
    /**
     * Position and requested star state of the pending collect toggle, read when its reply
     * arrives. A second tap before that reply overwrites them.
     */
    private int mIndex;
    private int mStar;

    public static VideoFragment getInstance() {
        return new VideoFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);
        rv_video = mRootView.findViewById(R.id.rv_video);
        // Two columns, so each page of four videos fills two rows.
        rv_video.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Starts empty; the first reply fills it through setNewData.
        mCourseVideoAdapter = new CourseVideoAdapter(new ArrayList<ResourceResponse.ListBean>());
        mCourseVideoAdapter.setOnClickListener(new CourseVideoAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                ResourceResponse.ListBean listBean = mCourseVideoAdapter.getData().get(position);
                mIndex = position;
                // 0 and 2 mean not collected, so the tap collects ("1"); otherwise it cancels ("2").
                mStar = (listBean.getStar() == 0 || listBean.getStar() == 2) ? 1 : 2;
                // For example, a video with star 0 sends "1". The item's star changes only once
                // the server reply succeeds.
                mPresenter.changeCollect(listBean.getId(), mStar + "");
            }
        });
        rv_video.setAdapter(mCourseVideoAdapter);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so the reply replaces the whole list.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestVideoList(false);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mCurPage is left as it is here; the reply decides whether it advances.
                mCurAction = ACTION_LOADMORE;
                requestVideoList(true);
            }
        });
    }

    /**
     * Shows videos of this type from page 1; before the view exists it only stores the type.
     */
    public void setType(String type) {
        TYPE = type;
        // A null adapter means initViewAndData has not run yet. The stored type is then used by
        // the first request made after it.
        if (mCourseVideoAdapter != null) {
            mCurPage = 1;
            mCurAction = ACTION_REFRESH;
            requestVideoList(false);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads page 1 each time the fragment becomes visible, so the list and stars come from
        // the server again.
        if (mCourseVideoAdapter != null) {
            mCurPage = 1;
            mCurAction = ACTION_REFRESH;
            requestVideoList(false);
        }
    }

    /**
     * Load-more asks for the page after mCurPage; mCurPage moves on only when that page brings
     * videos.
     */
    private void requestVideoList(boolean isLoadMore) {
        GetResBean getResBean = new GetResBean();
        // For example, after two pages (mCurPage 2), load-more asks for page 3, and mCurPage
        // becomes 3 only if page 3 returns videos.
        getResBean.setPageNum(isLoadMore ? mCurPage + 1 : mCurPage);
        getResBean.setPageSize(4);
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        paramBean.setType(TYPE);
        getResBean.setParam(paramBean);
        mPresenter.getResList(getResBean);
    }

    @Override
    public void httpCallback(ResourceResponse resourceResponse) {
        List<ResourceResponse.ListBean> list = resourceResponse.getList();
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
            if (resourceResponse.isSuccess()) {
                // A successful refresh replaces the list, with an empty one when the page has
                // none. A failed refresh keeps the old list.
                mCourseVideoAdapter.setNewData(list == null ? new ArrayList<ResourceResponse.ListBean>() : list);
            }
        } else {
            mSmartRefresh.finishLoadMore();
            // An empty or failed page leaves the list and mCurPage unchanged, so the next
            // load-more asks for the same page again.
            if (resourceResponse.isSuccess() && list != null && list.size() > 0) {
                List<ResourceResponse.ListBean> data = mCourseVideoAdapter.getData();
                // Appends to the adapter's own list, then hands it back so the adapter redraws.
                data.addAll(list);
                mCurPage++;
                mCourseVideoAdapter.setNewData(data);
            }
        }
    }

    /**
     * The reply to a collect toggle.
     */
    @Override
    public void httpCallback(BaseResponse response) {
        // The size check skips the update when the list has shrunk since the tap, for example
        // after a refresh.
        if (response.isSuccess() && mIndex < mCourseVideoAdapter.getData().size()) {
            mCourseVideoAdapter.getData().get(mIndex).setStar(mStar);
            mCourseVideoAdapter.notifyDataSetChanged();
            // mStar 1 shows the added toast, and 2 shows the cancelled one.
            ToastUtils.shortShowStr(getActivity(), mStar == 1 ? "添加收藏成功" : "取消收藏成功");
        }
    }

    @Override
    public void httpCallback(BookInfo bookInfo) {
    }

    @Override
    public void httpError(String msg) {
        // Ends whichever indicator the last request started. The list and mCurPage stay as they
        // were.
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }
}
