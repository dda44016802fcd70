/*
 * Sends the login and account requests for a view and hands each result back to that view. Both
 * requests share one chain: an ApiService from the RetrofitUtils singleton, the io_main
 * schedulers, AutoDispose bound to the view's lifecycle, and a DefaultObserver built with the view
 * as its Context. mView is cast to LifecycleOwner and to Context when a request is built, so the
 * attached view must be both, such as an Activity.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.BaseLoginContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class BaseLoginPresenter extends BaseMvpPresenter<BaseLoginContract.View> implements BaseLoginContract.Presenter {

    @Inject
    public BaseLoginPresenter() {
    }

    @Override
    public void login(User user) {
        // retry(2) resubscribes after an error up to two more times, so a login fails only after
        // three attempts; the first success goes to httpCallback.
        RetrofitUtils.getInstance().create(ApiService.class).login(user)
                .compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<LoginResponse>((Context) mView) {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        mView.httpCallback(loginResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The view gets e.toString() rather than msg.
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getAccountInformation() {
        // No retry here, so a single failure reaches httpError.
        RetrofitUtils.getInstance().create(ApiService.class).accountInformation()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<AccountInformationResponse>((Context) mView) {
                    @Override
                    public void onSuccess(AccountInformationResponse accountInformationResponse) {
                        mView.httpCallback(accountInformationResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(e.toString());
                    }
                });
    }
}
