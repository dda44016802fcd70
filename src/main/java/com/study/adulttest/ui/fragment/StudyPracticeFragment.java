/*
 * Holds one exercise-topic type in MY_TYPE and asks PracticePresenter for that type's topics in
 * three cases: when the type changes, when the page becomes visible, and when the user pulls to
 * refresh. None of these requests is made until initViewAndData has built the adapter. Each reply
 * replaces the adapter's whole data set. The reply and httpError both end the refresh spinner, so
 * a failed request does not leave the spinner running.
 */
package com.study.adulttest.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.bean.GetExerciseTopicListBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.GetExerciseTopListResponse;
import com.study.adulttest.ui.activity.CompletionTestActivity;
import com.study.adulttest.ui.activity.contract.PracticeContract;
import com.study.adulttest.ui.activity.presenter.PracticePresenter;
import com.study.adulttest.view.PracticePracticeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Exercise topics of one type, all in one page, with pull-to-refresh. Tapping a topic opens
 * CompletionTestActivity for it.
 */
public class StudyPracticeFragment extends BaseMvpFragment<PracticePresenter> implements PracticeContract.View {

    private RecyclerView rv_practice;
    private SmartRefreshLayout mSmartRefresh;
    private PracticePracticeAdapter mPracticeAdapter;
    /**
     * This default holds until setType is called.
     */
    private String MY_TYPE = ConstType.grade_1_practice;

    /**
     * Each call returns a new instance with no arguments, so the type reaches the page only
     * through setType.
     */
    public static StudyPracticeFragment getInstance() {
        return new StudyPracticeFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_study_practice;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);
        rv_practice = mRootView.findViewById(R.id.rv_practice);
        rv_practice.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty and fills on the first reply.
        mPracticeAdapter = new PracticePracticeAdapter(new ArrayList<GetExerciseTopListResponse.ListBean>());
        mPracticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetExerciseTopListResponse.ListBean listBean = mPracticeAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CompletionTestActivity.class);
                // The test screen gets type "2", a fixed title, the topic id, and the topic's name
                // as its subject.
                intent.putExtra(ConstIntent.type, "2");
                intent.putExtra("title", "真题模考");
                intent.putExtra(ConstIntent.id, listBean.getId());
                intent.putExtra(ConstIntent.subject, listBean.getName());
                startActivity(intent);
            }
        });
        rv_practice.setAdapter(mPracticeAdapter);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestExerciseTopList();
            }
        });
    }

    /**
     * Shows the topics of this type; before the view exists it only stores the type.
     */
    public void setType(String type) {
        MY_TYPE = type;
        // A non-null adapter means the view has been built and the presenter can be used.
        if (mPracticeAdapter != null) {
            requestExerciseTopList();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The list is requested again every time the page shows, so it follows any type set while
        // the page was hidden.
        if (mPracticeAdapter != null) {
            requestExerciseTopList();
        }
    }

    private void requestExerciseTopList() {
        GetExerciseTopicListBean getExerciseTopicListBean = new GetExerciseTopicListBean();
        // The request asks for page 0 with room for 1000 topics.
        getExerciseTopicListBean.setPageNum(0);
        getExerciseTopicListBean.setPageSize(1000);
        GetExerciseTopicListBean.ParamBean paramBean = new GetExerciseTopicListBean.ParamBean();
        paramBean.setType(MY_TYPE);
        getExerciseTopicListBean.setParam(paramBean);
        mPresenter.getExerciseTopList(getExerciseTopicListBean);
    }

    @Override
    public void httpGetExerciseTopListCallback(GetExerciseTopListResponse response) {
        // The spinner is stopped before the success check, so a failed reply also ends the
        // refresh.
        mSmartRefresh.finishRefresh();
        if (response.isSuccess()) {
            List<GetExerciseTopListResponse.ListBean> list = response.getList();
            // A null list becomes an empty one, which clears the topics of the previous type.
            mPracticeAdapter.setNewData(list == null ? new ArrayList<GetExerciseTopListResponse.ListBean>() : list);
        }
    }

    @Override
    public void httpError(String msg) {
        // On failure the current list stays, and only the spinner stops.
        mSmartRefresh.finishRefresh();
    }
}
