/*
 * Loads a collection list and changes collect states for its view. getCollectList sends a
 * GetStarCookBookListBean and passes the StarListResponse to mView.httpCallback.
 * changeCollectStateList posts a ChangeCollectStateListBean and passes the ResourceResponse to the
 * same callback, so the view has to tell the two replies apart by their type. Each request
 * composes RxSchedulers.io_main() and is tied to the view's lifecycle through AutoDispose. Any
 * failure goes to mView.httpError.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.bean.GetStarCookBookListBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.ChangeCollectStateListBean;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.CenterContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class CenterPresenter extends BaseMvpPresenter<CenterContract.View> implements CenterContract.Presenter {
    @Inject
    public CenterPresenter() {
    }

    @Override
    public void getCollectList(GetStarCookBookListBean bean) {
        RetrofitUtils.getInstance().create(ApiService.class).getCollectList(bean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<StarListResponse>((Context) mView) {
                    @Override
                    public void onSuccess(StarListResponse starListResponse) {
                        mView.httpCallback(starListResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Both requests report errors through this one method as e.toString(), so
                        // the view cannot tell which call failed; the errorMsg argument is not
                        // passed on.
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void changeCollectStateList(ChangeCollectStateListBean bean) {
        RetrofitUtils.getInstance().create(ApiService.class).changeCollectStateList(bean)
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
