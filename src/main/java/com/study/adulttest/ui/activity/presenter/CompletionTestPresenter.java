/*
 * Presenter for the completion test view, built by injection with no dependencies. Its
 * exerciseSave override takes an ExerciseSaveBean and a commit flag.
 */
package com.study.adulttest.ui.activity.presenter;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.bean.ExerciseSaveBean;
import com.study.adulttest.ui.activity.contract.CompletionTestContract;

import javax.inject.Inject;

public class CompletionTestPresenter extends BaseMvpPresenter<CompletionTestContract.View> implements CompletionTestContract.Presenter {

    @Inject
    public CompletionTestPresenter() {
    }


    @Override
    public void exerciseSave(ExerciseSaveBean bean, Boolean isCommit) {
    }
}
