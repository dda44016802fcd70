/*
 * Serves a view that logs in, toggles a resource's collect state and loads account details. Each
 * request is forwarded to the matching httpCallback overload or to httpError. All three use the
 * same chain: ApiService from the RetrofitUtils singleton, io_main schedulers, AutoDispose scoped
 * to the view's lifecycle, and a DefaultObserver given the view as Context. mView is cast to
 * LifecycleOwner and Context at call time, so the view must be both. Only login is retried.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.LoginContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class LoginPresenter extends BaseMvpPresenter<LoginContract.View> implements LoginContract.Presenter {

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void login(User user) {
        // With retry(2) the request is sent at most three times. Two errors then a success give
        // one httpCallback; three errors give one httpError.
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
                        // Forwards e.toString(); the observer's msg is not passed on.
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Callers pass the resource id first and the star type ("1" collect, "2" cancel) second.
     */
    @Override
    public void changeCollect(String resId, String starType) {
        // Both strings go to changeCollectState in the order received, and the plain BaseResponse
        // is forwarded without being inspected.
        RetrofitUtils.getInstance().create(ApiService.class).changeCollectState(resId, starType)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.httpCallback(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getAccountInformation() {
        // Single attempt; account details reach the view only through
        // httpCallback(AccountInformationResponse).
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
