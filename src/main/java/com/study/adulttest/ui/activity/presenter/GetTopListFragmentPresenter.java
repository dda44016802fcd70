/*
 * Sends resource-list, top-list, exercise-list and favourite-toggle requests and reports each
 * outcome to the attached view. Every method builds an ApiService from the RetrofitUtils instance,
 * applies the RxSchedulers.io_main transformer, binds the subscription to the view's lifecycle
 * through AutoDispose, and subscribes a DefaultObserver that forwards to mView. The methods share
 * no state besides mView, which is read when each call is made, so it must be attached before any
 * request. getResList and getTopResList both end in httpCallback with a ResourceResponse, so the
 * callback alone does not show which request answered.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;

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
import com.study.adulttest.ui.activity.contract.GetTopListFragmentContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Presenter for the top-list views, fragments and AddStudyPlanCourseListActivity. Every request
 * casts mView to LifecycleOwner, so the attached view must be one or the call throws
 * ClassCastException.
 */
public class GetTopListFragmentPresenter extends BaseMvpPresenter<GetTopListFragmentContract.View> implements GetTopListFragmentContract.Presenter {


    /**
     * Takes nothing; mView comes from BaseMvpPresenter and is not set here.
     */
    @Inject
    public GetTopListFragmentPresenter() {


    }

    /**
     * Toggles the favourite state of resId with starType in a single attempt, with no retry, and
     * passes the bare BaseResponse to httpCallback_Collect.
     */
    @Override
    public void changeCollect(String resId, String starType) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        // The scope is read from the view's current lifecycle state, so AutoDispose disposes at
        // the matching end event: a call made in onResume is dropped at onPause, and neither
        // callback then runs.
        apiService.changeCollectState(resId, starType)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((LifecycleOwner) mView) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.httpCallback_Collect(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Reports e.toString(), which is the exception class name and message,
                        // rather than the msg argument.
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getExerciseList(GetExerciseListBean getExerciseListBean) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        // retry(2) resubscribes the whole upstream on error, so the request is tried at most three
        // times and only the last error reaches the observer.
        apiService.getExercisesList(getExerciseListBean).compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<GetExerciseResponse>((LifecycleOwner) mView) {
                    @Override
                    public void onSuccess(GetExerciseResponse getExerciseResponse) {
                        mView.httpGetExerciseListCallback(getExerciseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Skips the report when mView is null, so a failure that arrives late does
                        // not throw NullPointerException.
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getResList(GetResBean getResBean) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        apiService.getResList(getResBean).compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((LifecycleOwner) mView) {
                    @Override
                    public void onSuccess(ResourceResponse resourceResponse) {
                        mView.httpCallback(resourceResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });
    }

    /**
     * Same chain as getResList, but it sends a GetTopResBean to ApiService.getTopList.
     */
    @Override
    public void getTopResList(GetTopResBean getTopResBean) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        apiService.getTopList(getTopResBean).compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((LifecycleOwner) mView) {
                    @Override
                    public void onSuccess(ResourceResponse resourceResponse) {
                        mView.httpCallback(resourceResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });
    }



}
