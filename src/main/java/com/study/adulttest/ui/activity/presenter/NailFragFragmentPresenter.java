/*
 * Handles a fragment's favourite toggle, exercise-list and resource-list requests and passes each
 * outcome to the attached NailFragFragmentContract view. Every call creates its ApiService from
 * RetrofitUtils, applies RxSchedulers.io_main, scopes disposal to the view's lifecycle with
 * AutoDispose, and subscribes a DefaultObserver built with the view cast to Fragment, so the view
 * must be a support Fragment. Only the two list requests retry, and only their error paths check
 * mView for null.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetExerciseListBean;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.NailFragFragmentContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class NailFragFragmentPresenter extends BaseMvpPresenter<NailFragFragmentContract.View> implements NailFragFragmentContract.Presenter {

    @Inject
    public NailFragFragmentPresenter() {

    }

    /**
     * Toggles the favourite state of resId with starType in one attempt and sends the BaseResponse
     * to httpCallback_Collect.
     */
    @Override
    public void changeCollect(String resId, String starType) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        apiService.changeCollectState(resId, starType)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Fragment)mView) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.httpCallback_Collect(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(e.toString());
                    }
                });

    }

    /**
     * Fetches exercises for the bean; retry(2) resubscribes up to twice, so there are at most
     * three attempts before the error is reported.
     */
    @Override
    public void getExerciseList(GetExerciseListBean getExerciseListBean) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        apiService.getExercisesList(getExerciseListBean).compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<GetExerciseResponse>((Fragment)mView) {
                    @Override
                    public void onSuccess(GetExerciseResponse getExerciseResponse) {
                        mView.httpGetExerciseListCallback(getExerciseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Skips httpError once mView is null, so a late failure does not throw
                        // NullPointerException.
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });

    }

    /**
     * Sends getResBean to ApiService.getResList, not getTopList, and delivers the ResourceResponse
     * to httpCallback.
     */
    @Override
    public void getTopResList(GetResBean getResBean) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        apiService.getResList(getResBean).compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((Fragment)mView) {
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
