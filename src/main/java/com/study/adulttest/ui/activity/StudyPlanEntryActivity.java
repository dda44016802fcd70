/*
 * A screen with back, search and start-plan buttons whose clicks arrive at onViewClicked through
 * its view binding; each click closes the screen or opens the plan list or the course-selection
 * activity. It reuses the splash contract and presenter, which are injected in initInject.
 * Version-update results are ignored, and only errors reach the user, as a toast.
 */
package com.study.adulttest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.response.VersionUpdataResponse;
import com.study.adulttest.ui.activity.contract.SplashContract;
import com.study.adulttest.ui.activity.presenter.SplashPresenter;
import com.study.adulttest.ui.fragment.AddStudyPlanCourseListActivity;

public class StudyPlanEntryActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_study_plan;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void httpCallback(VersionUpdataResponse response) {

    }

    @Override
    public void httpError(String message) {
        show_Toast("服务器宕机了。。。");
    }

    @Override
    protected void initViewAndData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds StudyPlanEntryActivity_ViewBinding for this class, which attaches the
        // click listeners that call onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all three buttons and tells them apart by view id; a click on any other
     * id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                startActivity(new Intent(this,StudyPlanListActivity.class));
                break;
            case R.id.tv_start_plan:
                startActivity(new Intent(this,AddStudyPlanCourseListActivity.class));
                break;
        }
    }
}
