/*
 * Fetches exercise info for the daily practice result view. getExercisesInfo sends a
 * GetExerciseInfoBean through ApiService, composes RxSchedulers.io_main(), and ties the
 * subscription to the view's lifecycle through AutoDispose. The reply goes to
 * httpCallback_getDailyPracticeResult and any error goes to httpError.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.bean.GetExerciseInfoBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.GetExerciseInfoResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.DailyPracticeResultContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class DailyPracticeResultPresenter extends BaseMvpPresenter<DailyPracticeResultContract.View> implements DailyPracticeResultContract.Presenter {

    @Inject
    public DailyPracticeResultPresenter() {
    }


    @Override
    public void getExercisesInfo(GetExerciseInfoBean bean) {
        RetrofitUtils.getInstance().create(ApiService.class).getExercisesInfo(bean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<GetExerciseInfoResponse>((Context) mView) {
                    @Override
                    public void onSuccess(GetExerciseInfoResponse response) {
                        // This reply goes to a dedicated callback rather than a shared
                        // httpCallback.
                        mView.httpCallback_getDailyPracticeResult(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });

    }
}
