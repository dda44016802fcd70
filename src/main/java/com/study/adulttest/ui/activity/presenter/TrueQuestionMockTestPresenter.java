/*
 * Fetches an exercise topic list for one view. getExerciseTopList posts the bean to
 * getExercisesTopList. The GetExerciseTopListResponse goes to httpGetExerciseTopListCallback, and
 * errors go to httpError as the throwable's text.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.bean.GetExerciseTopicListBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.GetExerciseTopListResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.TrueQuestionMockTestContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class TrueQuestionMockTestPresenter extends BaseMvpPresenter<TrueQuestionMockTestContract.View> implements TrueQuestionMockTestContract.Presenter {

    @Inject
    public TrueQuestionMockTestPresenter() {
    }

    /**
     * retry(2L) allows up to three attempts in total, and the error reaches the observer only if
     * all three fail. The subscription ends with mView's lifecycle. mView has to be both a
     * LifecycleOwner and a Context for the casts to succeed.
     */
    @Override
    public void getExerciseTopList(GetExerciseTopicListBean getExerciseTopicListBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getExercisesTopList(getExerciseTopicListBean)
                .compose(RxSchedulers.io_main())
                .retry(2L)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<GetExerciseTopListResponse>((Context) mView) {
                    @Override
                    public void onSuccess(GetExerciseTopListResponse response) {
                        mView.httpGetExerciseTopListCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        // When mView is already null, the failure is dropped rather than reported.
                        if (mView != null) {
                            mView.httpError(throwable.toString());
                        }

                    }
                });
    }

}
