/*
 * Shows the subjects as six tappable rows, and each row sends its ConstCategory string to
 * AddStudyPlanActivity. That screen is started for a result under REQUEST_ADD_PLAN.
 * onActivityResult finishes this screen only when that request comes back RESULT_OK, which
 * AddStudyPlanActivity sets after a successful save. Leaving the plan screen without saving
 * therefore brings the user back here to pick again. The injected presenter is never called, so
 * every contract callback is left empty.
 */
package com.study.adulttest.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.constant.ConstCategory;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.GetTopListFragmentContract;
import com.study.adulttest.ui.activity.presenter.GetTopListFragmentPresenter;

/**
 * First step of a new study plan: pick one of the six subjects, then set the plan in
 * AddStudyPlanActivity. When that plan is saved this screen closes too. Nothing here needs the
 * server.
 */
public class AddStudyPlanCourseListActivity extends BaseMvpActivity<GetTopListFragmentPresenter> implements GetTopListFragmentContract.View, View.OnClickListener {

    /**
     * This code lets onActivityResult tell the plan screen's result apart from any other request.
     */
    private static final int REQUEST_ADD_PLAN = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_study_plan_course_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_chinese).setOnClickListener(this);
        findViewById(R.id.ll_culture_math).setOnClickListener(this);
        findViewById(R.id.ll_technology_math).setOnClickListener(this);
        findViewById(R.id.ll_english).setOnClickListener(this);
        findViewById(R.id.ll_technology_comprehensive).setOnClickListener(this);
        // Each of these row ids maps to exactly one subject in onClick.
        findViewById(R.id.ll_culture_comprehensive).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids that are not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_chinese:
                addPlan(ConstCategory.Course_Chinese);
                break;
            case R.id.ll_culture_math:
                addPlan(ConstCategory.Course_Culture_Math);
                break;
            case R.id.ll_technology_math:
                addPlan(ConstCategory.Course_Technology_Math);
                break;
            case R.id.ll_english:
                addPlan(ConstCategory.Course_English);
                break;
            case R.id.ll_technology_comprehensive:
                addPlan(ConstCategory.Course_Technology_Comprehensive);
                break;
            case R.id.ll_culture_comprehensive:
                addPlan(ConstCategory.Course_Culture_Comprehensive);
                break;
        }
    }

    private void addPlan(String subject) {
        Intent intent = new Intent(this, AddStudyPlanActivity.class);
        // The extra key matches the one AddStudyPlanActivity reads in initViewAndData.
        intent.putExtra(ConstIntent.subject, subject);
        // The request is started for a result so that a successful save can close this list behind
        // the plan list.
        startActivityForResult(intent, REQUEST_ADD_PLAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the plan screen does not return RESULT_OK, so this screen stays open.
        if (requestCode == REQUEST_ADD_PLAN && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * This callback and the remaining ones satisfy GetTopListFragmentContract.View and are never
     * used here.
     */
    @Override
    public void httpCallback(ResourceResponse resourceResponse) {
    }

    @Override
    public void httpCallback(BaseResponse response) {
    }

    @Override
    public void httpCallback_Collect(BaseResponse response) {
    }

    @Override
    public void httpError(String msg) {
    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {
    }
}
