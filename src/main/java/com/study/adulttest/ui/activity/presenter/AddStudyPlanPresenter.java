/*
 * Sends two requests through ApiService for its view and hands each reply back to it:
 * getCurencyList sends a GetCurrencyListBean to getCurrencyList, and changeCollectStateList posts
 * its bean to currencyBatchDelete. Both build the same chain. Each creates the service from
 * RetrofitUtils, composes RxSchedulers.io_main(), binds the subscription to the view's lifecycle
 * with AutoDispose and subscribes a DefaultObserver. Successes go to mView.httpCallback and
 * failures to mView.httpError, so a view must be attached before either method is called.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.bean.GetCurrencyListBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.ChangeCollectStateListBean;
import com.study.adulttest.response.GetCurrencyResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.AddStudyPlanContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class AddStudyPlanPresenter extends BaseMvpPresenter<AddStudyPlanContract.View> implements AddStudyPlanContract.Presenter {
    @Inject
    public AddStudyPlanPresenter() {
    }

    @Override
    public void getCurencyList(GetCurrencyListBean bean) {
        RetrofitUtils.getInstance().create(ApiService.class).getCurrencyList(bean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<GetCurrencyResponse>((Context) mView) {
                    @Override
                    public void onSuccess(GetCurrencyResponse currencyResponse) {
                        mView.httpCallback(currencyResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Only e.toString() reaches the view, which is the exception class name
                        // followed by its message; the errorMsg argument is not passed on.
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void changeCollectStateList(ChangeCollectStateListBean bean) {
        RetrofitUtils.getInstance().create(ApiService.class).currencyBatchDelete(bean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((Context) mView) {
                    @Override
                    public void onSuccess(ResourceResponse resourceResponse) {
                        mView.httpCallback(resourceResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }
}
