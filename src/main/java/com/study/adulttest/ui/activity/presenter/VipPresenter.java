/*
 * Runs the three purchase requests for the VIP screen. Each answer goes to the httpCallback
 * overload for its response type, and each failure sends the exception text to httpError. The
 * presenter keeps no order state: VipActivity feeds the id from the order response back into
 * queryOrder. Each request uses the same chain: ApiService from the RetrofitUtils singleton,
 * io_main schedulers, AutoDispose scoped to the view's lifecycle, and a DefaultObserver given the
 * view as Context. The view must therefore be both a LifecycleOwner and a Context.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.bean.AddPayOrderBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.AddPayOrderResponse;
import com.study.adulttest.response.MemberLevelResponse;
import com.study.adulttest.response.QueryOrderResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.VipContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class VipPresenter extends BaseMvpPresenter<VipContract.View> implements VipContract.Presenter {

    @Inject
    public VipPresenter() {
    }

    @Override
    public void memberLevel() {
        // Takes no arguments; the screen fills its rows from the list in this response.
        RetrofitUtils.getInstance().create(ApiService.class).memberLevel()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<MemberLevelResponse>((Context) mView) {
                    @Override
                    public void onSuccess(MemberLevelResponse memberLevelResponse) {
                        mView.httpCallback(memberLevelResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void addPayOrder(AddPayOrderBean addPayOrderBean) {
        // Sent once with no retry, so a failure yields one httpError and the order is not resent.
        RetrofitUtils.getInstance().create(ApiService.class).addPayOrder(addPayOrderBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<AddPayOrderResponse>((Context) mView) {
                    @Override
                    public void onSuccess(AddPayOrderResponse addPayOrderResponse) {
                        mView.httpCallback(addPayOrderResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void queryOrder(String id) {
        // id is passed through unchanged. VipActivity calls this only with the id from a
        // successful order response.
        RetrofitUtils.getInstance().create(ApiService.class).queryOrder(id)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<QueryOrderResponse>((Context) mView) {
                    @Override
                    public void onSuccess(QueryOrderResponse queryOrderResponse) {
                        mView.httpCallback(queryOrderResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // As in the other two requests, only e.toString() reaches the view.
                        mView.httpError(e.toString());
                    }
                });
    }
}
