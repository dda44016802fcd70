/*
 * Loads a resource list and toggles collect state for one activity-backed view. getList posts the
 * GetBSListBean to getPraiseDetailList and passes the ResourceResponse to httpCallback.
 * changeCollect sends resId and starType to changeCollectState and reports through
 * httpCallback_Collect. Neither request retries, and both send failures to httpError as the
 * throwable's toString text.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetBSListBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.YogaContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class YogaPresenter extends BaseMvpPresenter<YogaContract.View> implements YogaContract.Presenter {
    /**
     * Keeps no fields of its own. The inherited mView is cast to LifecycleOwner and Context
     * whenever a request starts, so it must be set, and be both types, before getList or
     * changeCollect is called.
     */
    @Inject
    public YogaPresenter() {
    }

    /**
     * The subscription is tied to mView's lifecycle through AutoDispose, so a reply that arrives
     * after the matching end event is not delivered.
     */
    @Override
    public void getList(GetBSListBean getBSListBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getPraiseDetailList(getBSListBean)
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
                        mView.httpError(e.toString());
                    }
                });
    }

}
