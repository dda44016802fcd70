/*
 * Backs a Fragment-hosted view with five requests: login, log out, the version request, account
 * details and the history list. Each call builds the same chain: ApiService from the RetrofitUtils
 * singleton, io_main schedulers, AutoDispose tied to the view's lifecycle, then a DefaultObserver
 * built with the view. The decoded response goes to the matching httpCallback overload. Failures
 * reach httpError with the exception text, but only while mView is set. No request here depends on
 * another's result, so callers may issue them in any order.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetHistoryListBean;
import com.study.adulttest.bean.VersionUpdataBean;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.response.VersionUpdataResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.MineContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Presenter for the mine tab. Each call casts mView to LifecycleOwner and to a support Fragment,
 * so the view must be both.
 */
public class MinePresenter extends BaseMvpPresenter<MineContract.View> implements MineContract.Presenter {

    @Inject
    public MinePresenter() {
    }

    @Override
    public void login(User user) {
        // retry(2) sits after the scheduler switch and resubscribes the whole upstream, so the
        // login is sent at most three times before onFailure runs.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .login(user)
                .compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<LoginResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        mView.httpCallback(loginResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // When mView is null, the failure is dropped instead of being forwarded
                        // through a null reference.
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });
    }

    @Override
    public void logOut() {
        // Log out sends no body and has no retry; the plain BaseResponse goes to the view without
        // being examined.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .logOut()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.httpCallback(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });
    }

    @Override
    public void settingVersion(VersionUpdataBean versionUpdataBean) {
        // The caller's bean goes to the version endpoint unchanged, and the whole response is
        // passed on.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .versionUpdata(versionUpdataBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<VersionUpdataResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(VersionUpdataResponse versionUpdataResponse) {
                        mView.httpCallback(versionUpdataResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getAccountInformation() {
        // One attempt with no body; the account response is forwarded as received.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .accountInformation()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<AccountInformationResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(AccountInformationResponse accountInformationResponse) {
                        mView.httpCallback(accountInformationResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });
    }

    @Override
    public void getHistoryList(GetHistoryListBean historyListBean) {
        // The query bean is passed through unchanged; the presenter adds nothing to the query.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getHistoryList(historyListBean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<HistoryListResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(HistoryListResponse historyListResponse) {
                        mView.httpCallback(historyListResponse);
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
