/*
 * Lists study resources of the one type named in the launching intent, and opens a tapped item in
 * WebLocalActivity. initViewAndData reads the intent, builds the adapter and sends the first page
 * request through the injected presenter. The presenter answers through httpCallback or httpError,
 * and both use mCurAction to decide whether to replace the list or append to it and which refresh
 * indicator to stop. mCurPage and mCurAction are shared by the pull-to-refresh and load-more
 * listeners and by the callbacks, so each request must set mCurAction before it is sent.
 */
package com.study.adulttest.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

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
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.YogaContract;
import com.study.adulttest.ui.activity.presenter.YogaPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterGuideActivity extends BaseMvpActivity<YogaPresenter> implements YogaContract.View {

    /**
     * These are the values of mCurAction; they tell the callbacks whether the pending request was
     * a refresh or a load-more.
     */
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;

    RecyclerView rv_course_outline;
    /**
     * 下拉刷新
     */
    public SmartRefreshLayout mSmartRefresh;
    private List<ResourceResponse.ListBean> mRecommendCourseList;

    private TestGuideAdapter mCourseOutlineAdapter;

    private String mPosition;
    private String mType;
    private String mId;
    /**
     * Last page loaded successfully; refresh resets it to 1 and only a successful load-more
     * advances it.
     */
    private int mCurPage = 1;
    private int mCurAction = ACTION_REFRESH;
    private List<ResourceResponse.ListBean> mList = new ArrayList<>();

    @Override
    protected void initInject() {
        // Injection sets mPresenter through RegisterGuideActivity_MembersInjector, and
        // requestResourceExit depends on it.
        getActivityComponent().inject(this);
    }
    ImageView iv_title;
    
    @Override
    protected void initViewAndData() {
        Intent intent = getIntent();
        // Falls back to the beginner guide image when the intent carries no image resource id.
        int img = intent.getIntExtra(ConstIntent.img, R.mipmap.img_beginner_essential_guide);
        iv_title.setImageResource(img);

        // mType chooses both the item layout and the request filter, and initAdapter calls equals
        // on it, so the intent must carry a type.
        mType = intent.getStringExtra(ConstIntent.type);
        mPosition = getIntent().getStringExtra(ConstIntent.position);
        // The adapter and refresh listeners must exist before the first request, because the reply
        // writes into the adapter and stops the refresh layout.
        initAdapter();
        // The first load asks for page 1 while mCurAction is still ACTION_REFRESH, so the reply
        // replaces the adapter data.
        requestResourceExit(false, mType);
        mRecommendCourseList =
            (List<ResourceResponse.ListBean>) getIntent().getSerializableExtra(ConstIntent.res_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    private void initAdapter() {
        // The explain-read type gets its own item layout; every other type uses the adapter's
        // default layout.
        if (mType.equals(ConstType.Home_Adult_Exam_Explain_Read)){
            mCourseOutlineAdapter = new TestGuideAdapter(R.layout.item_adult_test_explain_read);
        }else {
            mCourseOutlineAdapter = new TestGuideAdapter();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_course_outline.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A tap opens the item in WebLocalActivity with its star, name, content (passed as url)
        // and id, plus a fixed contentType of "4".
        mCourseOutlineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResourceResponse.ListBean listBean = mCourseOutlineAdapter.getData().get(position);

                Intent intent = new Intent(RegisterGuideActivity.this, WebLocalActivity.class);
                intent.putExtra("star",listBean.getStar());
                intent.putExtra("name",listBean.getName());
                intent.putExtra("url",listBean.getContent());
                intent.putExtra("id",listBean.getId());
                intent.putExtra("contentType","4");
                startActivity(intent);
            }
        });
        rv_course_outline.setAdapter(mCourseOutlineAdapter);
        // Pull-to-refresh starts over from page 1 and replaces the list.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestResourceExit(false, mType);
            }
        });
        // Load-more asks for mCurPage + 1 but leaves mCurPage alone; only a successful reply
        // advances it, so a failed load-more asks for the same page next time.
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mCurAction = ACTION_LOADMORE;
                requestResourceExit(true, mType);
            }
        });
    }

    /**
     * Opens MathVideoPlayActivity for the item at position, passing its content as resId, its
     * parent id and the adapter's whole list.
     */
    private void goToVideoPlayActivity(int position) {
        ResourceResponse.ListBean listBean = mCourseOutlineAdapter.getData().get(position);
        String parentId = listBean.getParentId();
        String name = listBean.getName();
        String content = listBean.getContent();
        String resId = listBean.getId();
        Intent intent = new Intent(this, MathVideoPlayActivity.class);
        intent.putExtra("resId", content);
        intent.putExtra("parentId", parentId);
        intent.putStringArrayListExtra(ConstIntent.res_list, (ArrayList) mCourseOutlineAdapter.getData());
        startActivity(intent);
    }

    @Override
    public void httpCallback(ResourceResponse resourceResponse) {
        if (resourceResponse.isSuccess()) {

            mList = resourceResponse.getList();
            for (ResourceResponse.ListBean listBean : mList) {
                // The comparison starts from the item's id, so a null mId matches no item.
                if (listBean.getId().equals(mId)) {
                    listBean.setSelect(true);
                }
            }
            if (!mList.isEmpty()) {
                mList.get(0).getType();
            }
            if (mCurAction == ACTION_REFRESH) {
                mSmartRefresh.finishRefresh();
                mCourseOutlineAdapter.setNewData(resourceResponse.getList());
            } else if (mCurAction == ACTION_LOADMORE) {
                mSmartRefresh.finishLoadMore();
                List<ResourceResponse.ListBean> data = mCourseOutlineAdapter.getData();
                // The new page is added to the list the adapter already holds, and that combined
                // list is handed back so the adapter redraws with both pages.
                data.addAll(resourceResponse.getList());
                mCourseOutlineAdapter.setNewData(data);
                // Example: with page 1 showing, a load-more requests page 2, and on success
                // mCurPage goes from 1 to 2.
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

    @Override
    public void httpCallback_Collect(BaseResponse baseResponse) {
        // 收藏结果回调
    }

    /**
     * Builds the page request: page mCurPage for a first load or refresh, mCurPage + 1 for
     * load-more, a page size of 800 and the type as the filter. The presenter's reply arrives in
     * httpCallback or httpError.
     */
    private void requestResourceExit(boolean loadMore, String type) {
        GetBSListBean getBSListBean = new GetBSListBean();
        GetBSListBean.BookListParam param = new GetBSListBean.BookListParam();
        if (loadMore) {
            getBSListBean.setPageNum(mCurPage + 1);
        } else {
            getBSListBean.setPageNum(mCurPage);
        }
        getBSListBean.setPageSize(800);
        param.setType(type);
        getBSListBean.setParam(param);
        mPresenter.getList(getBSListBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean wxPayMessageBean) {
        wxPayMessageBean.isWxPay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through RegisterGuideActivity_ViewBinding and routes clicks on the
        // back icon and the refresh layout to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        // The base activity uses this layout, and it must contain every id that the view binding
        // looks up.
        return R.layout.activity_adult_exam_explain_read;
    }

    /**
     * Inflates dialog_common without a parent and shows it in a dialog styled with
     * loading_dialog_style, keeping the dialog in alertDialog.
     */
    public void dialogShow() {
        // 创建AlertDialog对象
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_common, null);// 关联布局
        alertDialog = new AlertDialog.Builder(this,
                                              R.style.loading_dialog_style).setView(view).create();
        alertDialog.show();
    }

    @Override
    public void httpError(String errorResp) {
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }

    /**
     * Only iv_back is handled, by closing the screen; clicks from the refresh layout, which the
     * binding also sends here, match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
