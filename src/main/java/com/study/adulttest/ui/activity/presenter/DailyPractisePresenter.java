/*
 * Drives the daily practice screen with four requests: the error exercise list, the
 * not-yet-practised list, the regular exercise list, and saving answers from a TestResultBean.
 * Each request creates ApiService from RetrofitUtils, composes RxSchedulers.io_main(), retries
 * twice, binds the subscription to the view's lifecycle with AutoDispose, and subscribes a
 * DefaultObserver. Each success has its own view callback, so the replies never share a handler.
 * Failures call httpError only when mView is still set, and the save failure also carries the
 * isCommit flag.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.ErrorExerciseListBean;
import com.study.adulttest.bean.ExerciseListBean;
import com.study.adulttest.bean.GetExerciseListBean;
import com.study.adulttest.bean.TestResultBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.DailyPracticeContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class DailyPractisePresenter extends BaseMvpPresenter<DailyPracticeContract.View> implements DailyPracticeContract.Presenter {

    @Inject
    public DailyPractisePresenter() {
    }

    /**
     * The reply arrives in httpErrorExerciseListCallback, which is separate from the lists loaded
     * by getNoPracticeExerciseList and getExerciseList.
     */
    public void getErrorExerciseList(ErrorExerciseListBean errorExerciseListBean) {
        RetrofitUtils.getInstance().create(ApiService.class).getErrorExerciseList(errorExerciseListBean)
                .compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<GetExerciseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(GetExerciseResponse getExerciseResponse) {
                        mView.httpErrorExerciseListCallback(getExerciseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // onFailure reports to the view only when mView is non-null; if it is
                        // null, the error is dropped silently.
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getNoPracticeExerciseList(ExerciseListBean bean) {
        RetrofitUtils.getInstance().create(ApiService.class).getNoPracticeExerciseList(bean)
                .compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<GetExerciseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(GetExerciseResponse response) {
                        mView.httpGeNoPracticetExerciseListCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });
    }


    @Override
    public void getExerciseList(GetExerciseListBean bean) {
        RetrofitUtils.getInstance().create(ApiService.class).getExercisesList(bean)
                .compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<GetExerciseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(GetExerciseResponse response) {
                        mView.httpGetExerciseListCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });
    }

    /**
     * isCommit does not change the request; it is only handed back on failure. Example:
     * exerciseSave(bean, true) fails three times, and then the view receives httpError(message,
     * true). This lets it react differently to a failed final commit than to an intermediate save.
     */
    @Override
    public void exerciseSave(TestResultBean bean, Boolean isCommit) {
        RetrofitUtils.getInstance().create(ApiService.class).exerciseSaveList(bean)
                .compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.httpExerciseSaveCallback(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            // This two-argument httpError form is the only place isCommit is used.
                            mView.httpError(e.toString(), isCommit);
                        }
                    }
                });
    }
}
