/*
 * Sends five independent server requests for the plan screen and routes each reply to a matching
 * view callback. Collect toggles go to httpCallback_Collect and exercise lists to
 * httpGetExerciseListCallback. Currency additions and both resource lists go to httpCallback. Each
 * method builds and subscribes its own chain, so calls can overlap and share nothing but mView.
 * Four of the five requests retry up to twice before failing; changeCollect does not. Every
 * failure reaches the view as httpError with the throwable's toString text, and the message string
 * passed to onFailure is not used.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.juguo.cookbook.bean.CurrencyAddBean;
import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetExerciseListBean;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.bean.GetTopResBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.SetPlanContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Presenter for the plan screen. Every request builds a new ApiService from RetrofitUtils and
 * binds its subscription to mView's lifecycle. mView must be an activity (a LifecycleOwner and a
 * Context), or each call throws ClassCastException.
 */
public class SetPlanPresenter extends BaseMvpPresenter<SetPlanContract.View> implements SetPlanContract.Presenter {

    /**
     * Holds no state of its own. mView is inherited from BaseMvpPresenter and is cast and read as
     * soon as any request method runs, so it must be set before the first call.
     */
    @Inject
    public SetPlanPresenter() {
    }


    /**
     * Passes resId and starType unchanged to changeCollectState. With no retry, the first error
     * goes straight to the observer. A success goes to httpCallback_Collect, not to the
     * httpCallback used by the other replies.
     */
    @Override
    public void changeCollect(String resId, String starType) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .changeCollectState(resId, starType)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.httpCallback_Collect(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // e.toString() gives the exception class name followed by its message;
                        // errorMsg is not passed on.
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Sends the bean to setCurrencyAdd. retry(2L) resubscribes after an error up to two times, so
     * one call makes at most three attempts. For example, fail, fail, succeed reaches onSuccess
     * once, while three failures in a row pass only the third error to the observer. Because retry
     * sits after compose, each new attempt runs through the scheduler transformer again.
     */
    @Override
    public void setCurrencyAdd(CurrencyAddBean currencyAddBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .setCurrencyAdd(currencyAddBean)
                .compose(RxSchedulers.io_main())
                .retry(2L)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        // A null mView is checked first, so a failure that arrives once the view
                        // is gone is dropped instead of dereferencing null.
                        if (mView != null) {
                            mView.httpError(throwable.toString());
                        }

                    }
                });
    }

    /**
     * Uses the same retrying chain as setCurrencyAdd, but calls getExercisesList and delivers the
     * reply to the dedicated httpGetExerciseListCallback.
     */
    @Override
    public void getExerciseList(GetExerciseListBean getExerciseListBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getExercisesList(getExerciseListBean)
                .compose(RxSchedulers.io_main())
                .retry(2L)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<GetExerciseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(GetExerciseResponse response) {
                        mView.httpGetExerciseListCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        if (mView != null) {
                            mView.httpError(throwable.toString());
                        }

                    }
                });
    }

    /**
     * Uses the same retrying chain, calling getResList. The ResourceResponse goes to httpCallback,
     * the callback also used by setCurrencyAdd and getTopResList.
     */
    @Override
    public void getResList(GetResBean getResBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getResList(getResBean)
                .compose(RxSchedulers.io_main())
                .retry(2L)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((Context) mView) {
                    @Override
                    public void onSuccess(ResourceResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        if (mView != null) {
                            mView.httpError(throwable.toString());
                        }

                    }
                });
    }

    /**
     * Identical to getResList except that it calls getTopList with a GetTopResBean.
     */
    @Override
    public void getTopResList(GetTopResBean getTopResBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getTopList(getTopResBean)
                .compose(RxSchedulers.io_main())
                .retry(2L)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((Context) mView) {
                    @Override
                    public void onSuccess(ResourceResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        if (mView != null) {
                            mView.httpError(throwable.toString());
                        }

                    }
                });
    }

}
