/*
 * Sends the caller's VersionUpdataBean to the versionUpdata endpoint and returns the
 * VersionUpdataResponse to the view, or the exception text on failure. The view is cast to
 * LifecycleOwner for AutoDispose and to Context for DefaultObserver, so it must be both.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.bean.VersionUpdataBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.VersionUpdataResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.SplashContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class SplashPresenter extends BaseMvpPresenter<SplashContract.View> implements SplashContract.Presenter {

    @Inject
    public SplashPresenter() {
    }

    @Override
    public void selectSplash(VersionUpdataBean versionUpdataBean) {
        // One attempt only. If the view's lifecycle ends before the answer arrives, AutoDispose
        // disposes the stream and neither callback runs.
        RetrofitUtils.getInstance().create(ApiService.class).versionUpdata(versionUpdataBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<VersionUpdataResponse>((Context) mView) {
                    @Override
                    public void onSuccess(VersionUpdataResponse versionUpdataResponse) {
                        mView.httpCallback(versionUpdataResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // msg is dropped; only e.toString() reaches the view.
                        mView.httpError(e.toString());
                    }
                });
    }
}
