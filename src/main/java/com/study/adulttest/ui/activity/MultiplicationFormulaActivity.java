/*
 * Screen that shows a multiplication table layout inside the MVP base activity. It supplies its
 * layout id and has the activity component inject a DailyPractisePresenter. Every daily-practice
 * view callback is implemented empty, so presenter results change nothing on screen. The back
 * button, routed here by its binding, is the only behaviour.
 */
package com.study.adulttest.ui.activity;

import android.view.View;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.ui.activity.contract.DailyPracticeContract;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;

/**
 * 九九乘法表
 */
public class MultiplicationFormulaActivity extends BaseMvpActivity<DailyPractisePresenter> implements DailyPracticeContract.View {
    @Override
    protected int getLayout() {
        return R.layout.activity_multiplication_formulat;
    }

    @Override
    protected void initInject() {
        // The activity component fills mPresenter through
        // MultiplicationFormulaActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {

    }

    @Override
    public void httpError(String msg) {

    }

    @Override
    public void httpError(String msg, boolean isSc) {

    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse arts) {

    }

    @Override
    public void httpGeNoPracticetExerciseListCallback(GetExerciseResponse arts) {

    }

    @Override
    public void httpErrorExerciseListCallback(GetExerciseResponse arts) {

    }

    @Override
    public void httpExerciseSaveCallback(BaseResponse arts) {

    }

    /**
     * The Butter Knife binding calls this with the clicked view. Only iv_back is handled, and any
     * other id falls through the switch and does nothing.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
