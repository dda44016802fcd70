/*
 * Shows one course taken from the launching intent: its title, cover and description. It loads an
 * outline list of all resources that share the course's type into a horizontal list, and shows a
 * recommended list that also comes from the intent. Pull-to-refresh and load-more both send their
 * request to the presenter through requestResourceExit, and the presenter answers in httpCallback
 * or httpError. mCurAction is set before each request, and the answer reads it to decide whether
 * to replace or append rows and which animation to stop. ButterKnife.bind in onCreate fills the
 * view fields and routes taps to onViewClicked.
 */
package com.study.adulttest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.adulttest.R;
import com.study.adulttest.adapter.TestGuideAdapter;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetBSListBean;
import com.study.adulttest.bean.WxPayMessageBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.MathVideoPlayActivity;
import com.study.adulttest.ui.activity.WebLocalActivity;
import com.study.adulttest.ui.activity.contract.YogaContract;
import com.study.adulttest.ui.activity.presenter.YogaPresenter;
import com.study.adulttest.view.CourseDetailRecommendAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailsActivity extends BaseMvpActivity<YogaPresenter> implements YogaContract.View {


    /**
     * Tags the pending request so its answer can tell a refresh from a load-more. Both are
     * compared with == against mCurAction.
     */
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    RecyclerView rv_course_outline;
    /**
     * Last page number loaded into the outline. It starts at 1, goes back to 1 on pull-to-refresh,
     * and grows by one only after a successful load-more.
     */
    private int mCurPage = 1;
    TextView tv_title;
    ImageView iv_course;
    TextView tv_desc;
    private String str_type;
    /**
     * The course this screen describes. It is read from the intent in initViewAndData and used
     * again by onViewClicked.
     */
    private ResourceResponse.ListBean item;
    RecyclerView rv_recommend;

    public SmartRefreshLayout mSmartRefresh;

    private CourseDetailRecommendAdapter myRecommendAdapter;
    private List<ResourceResponse.ListBean> mRecommendCourseList;
    private TestGuideAdapter mCourseOutlineAdapter;
    private String mId;

    /**
     * Starts as ACTION_REFRESH, so the first request, sent from initViewAndData, replaces the
     * outline instead of appending to it.
     */
    private int mCurAction = ACTION_REFRESH;
    private List<ResourceResponse.ListBean> mList = new ArrayList<>();
    private String mPosition;


    @Override
    protected int getLayout() {
        return R.layout.activity_course_detail_video;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        Intent intent = getIntent();
        // The launching intent must carry the course as a Serializable under ConstIntent.obj;
        // without it item is null and the next line throws.
        item = (ResourceResponse.ListBean) intent.getSerializableExtra(ConstIntent.obj);
        mId = item.getId();
        mPosition = getIntent().getStringExtra(ConstIntent.position);
        str_type = item.getType();

        // Requests page mCurPage, which is 1 here, for the course's type. The rows arrive later in
        // httpCallback.
        requestResourceExit(false, str_type);
        tv_title.setText(item.getName());
        Glide.with(this).load(item.getCoverImgUrl()).into(iv_course);
        tv_desc.setText(item.getStDesc());

        initAdapter();
        // The recommended list is taken whole from the intent and is also the list that
        // onViewClicked passes on. A missing extra leaves it null.
        mRecommendCourseList = (List<ResourceResponse.ListBean>) getIntent().getSerializableExtra(ConstIntent.res_list);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommend.setLayoutManager(linearLayoutManager1);
        myRecommendAdapter = new CourseDetailRecommendAdapter();
        rv_recommend.setAdapter(myRecommendAdapter);
        myRecommendAdapter.setNewData(mRecommendCourseList);
        // A row opens its own article. WebLocalActivity reads these extras under the same plain
        // string keys. contentType is always "4" from this screen.
        myRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResourceResponse.ListBean row = mRecommendCourseList.get(position);
                Intent videoIntent = new Intent(CourseDetailsActivity.this, WebLocalActivity.class);
                videoIntent.putExtra("star", row.getStar());
                videoIntent.putExtra("name", row.getName());
                videoIntent.putExtra("url", row.getContent());
                videoIntent.putExtra("id", row.getId());
                videoIntent.putExtra("contentType", "4");
                startActivity(videoIntent);
            }
        });
    }

    private void initAdapter() {
        mCourseOutlineAdapter = new TestGuideAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_course_outline.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A tapped outline row opens WebLocalActivity with the same extras and keys as a tapped
        // recommended row. The row is read from the adapter's current data, so rows from appended
        // pages are included.
        mCourseOutlineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResourceResponse.ListBean row = mCourseOutlineAdapter.getData().get(position);
                Intent videoIntent = new Intent(CourseDetailsActivity.this, WebLocalActivity.class);
                videoIntent.putExtra("star", row.getStar());
                videoIntent.putExtra("name", row.getName());
                videoIntent.putExtra("url", row.getContent());
                videoIntent.putExtra("id", row.getId());
                videoIntent.putExtra("contentType", "4");
                startActivity(videoIntent);
            }
        });
        rv_course_outline.setAdapter(mCourseOutlineAdapter);

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh returns to page 1 and marks the action before sending, so the
                // answer replaces the whole outline.
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestResourceExit(false, str_type);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves mCurPage alone here. The request asks for mCurPage + 1, and
                // mCurPage moves only when that page succeeds.
                mCurAction = ACTION_LOADMORE;
                requestResourceExit(true, str_type);
            }
        });

    }

    private void goToVideoPlayActivity(int position) {

        ResourceResponse.ListBean listBean = mCourseOutlineAdapter.getData().get(position);
        String parentId = listBean.getParentId();
        String name = listBean.getName();
        String htmlFile = listBean.getContent();
        String id = listBean.getId();
        Intent intent = new Intent(this, MathVideoPlayActivity.class);
        intent.putExtra("resId", htmlFile);
        intent.putExtra("parentId", parentId);
        intent.putStringArrayListExtra(ConstIntent.res_list, (ArrayList) mCourseOutlineAdapter.getData());
        startActivity(intent);
    }


    @Override
    public void httpCallback(ResourceResponse bean) {
        // On success the response rows are scanned for the id of the course on display, and each
        // match gets its select flag set before the rows reach the adapter.
        if (bean.isSuccess()) {
            mList = bean.getList();
            for (int i = 0; i < mList.size(); i++) {
                ResourceResponse.ListBean listBean = mList.get(i);
                String id = listBean.getId();
                if (id.equals(mId)) {
                    listBean.setSelect(true);
                }
            }
            if (!mList.isEmpty()) {
                String type = mList.get(0).getType();
            }
            // Refresh replaces the adapter data; load-more appends to the adapter's own list and
            // advances the page. Example: with mCurPage 1, a load-more asks for page 2, its rows
            // go after the first page's rows, and mCurPage becomes 2.
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                mCourseOutlineAdapter.setNewData(bean.getList());
            } else if (mCurAction == ACTION_LOADMORE) {
                mSmartRefresh.finishLoadMore();
                List<ResourceResponse.ListBean> data = mCourseOutlineAdapter.getData();
                data.addAll(bean.getList());
                mCourseOutlineAdapter.setNewData(data);
                mCurPage += 1;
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
     * When isLoadMore is true the next page is requested, otherwise the current one. For example,
     * with mCurPage 1, true sends pageNum 2 and false sends pageNum 1. Each page holds up to 800
     * items.
     */
    private void requestResourceExit(boolean isLoadMore, String str_type) {
        GetBSListBean param = new GetBSListBean();
        GetBSListBean.BookListParam p = new GetBSListBean.BookListParam();
        if (isLoadMore) {
            param.setPageNum(mCurPage + 1);
        } else {
            param.setPageNum(mCurPage);
        }
        param.setPageSize(800);
        // The parameter shadows the field of the same name. Every call passes that field, so both
        // hold the course's type, which selects the resources listed.
        p.setType(str_type);
        param.setParam(p);
        mPresenter.getList(param);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean bean) {
        boolean wxPay = bean.isWxPay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and click handlers through CourseDetailsActivity_ViewBinding. That
        // class looks the views up in the window's decor view, so any use of those fields needs
        // this call to have run first.
        ButterKnife.bind(this);
    }

    /**
     * Inflates dialog_common into a dialog themed with loading_dialog_style and shows it at once.
     * The dialog is kept in alertDialog, a field this class inherits.
     */
    public void dialogShow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_common, null);
        alertDialog = new AlertDialog.Builder(this, R.style.loading_dialog_style).setView(view)
                .create();
        alertDialog.show();

    }

    @Override
    public void httpCallback_Collect(BaseResponse bean) {

    }

    @Override
    public void httpError(String t) {
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }

    /**
     * Handles taps routed from the view binding. A tap on tv_have_a_class opens
     * MathVideoPlayActivity for this course with its content, id, star, name and the recommended
     * list. A tap on mSmartRefresh also arrives here but matches no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_have_a_class:
                Intent intent = new Intent(this, MathVideoPlayActivity.class);
                intent.putExtra(ConstIntent.resContent, item.getContent());
                intent.putExtra(ConstIntent.id, item.getId());
                intent.putExtra(ConstIntent.start, item.getStar());
                // The cast holds because the list was read with getSerializableExtra. A null list
                // is passed on as null.
                intent.putExtra(ConstIntent.res_list, (Serializable) mRecommendCourseList);
                intent.putExtra("title", item.getName());
                startActivity(intent);
                break;
        }
    }

}
