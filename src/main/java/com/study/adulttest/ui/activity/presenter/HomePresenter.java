/*
 * Runs the home screen's network calls (favourite toggling, two resource-list queries, login and
 * account information) and reports each result to the attached view. Each method builds an
 * ApiService from RetrofitUtils, applies RxSchedulers.io_main, ties disposal to the view's
 * lifecycle through AutoDispose, and subscribes a DefaultObserver that forwards to mView. The view
 * is cast both to LifecycleOwner and to the support Fragment, so it must be a Fragment; any other
 * view type throws ClassCastException on the first request. The favourite and list methods take a
 * type string that they hand back unchanged to the view's success callbacks.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.HomeContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class HomePresenter extends BaseMvpPresenter<HomeContract.View> implements HomeContract.Presenter {

    @Inject
    public HomePresenter() {
    }

    /**
     * Sent once, with no retry, unlike the list and login requests. Both httpCallback_Collect and
     * httpError receive type, so the view can match either outcome to the toggle it started.
     */
    @Override
    public void changeCollect(String resId, String starType, String type) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        apiService.changeCollectState(resId, starType)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.httpCallback_Collect(baseResponse, type);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(e.toString(), type);
                    }
                });
    }

    /**
     * Queries ApiService.getParentResList. On failure, the single-argument httpError is called, so
     * type is not passed back on this path.
     */
    @Override
    public void getParentResList(GetResBean getResBean, String type) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        // retry(2) resubscribes the request chain up to two more times, giving at most three
        // attempts before the error reaches the observer.
        apiService.getParentResList(getResBean).compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(ResourceResponse resourceResponse) {
                        mView.httpCallback(resourceResponse, type);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The error report is skipped when mView has become null, which avoids a
                        // NullPointerException.
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });
    }

    /**
     * Same flow as getParentResList, but against ApiService.getResList; success carries type and
     * failure does not.
     */
    @Override
    public void getResList(GetResBean getResBean, String type) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        apiService.getResList(getResBean).compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(ResourceResponse resourceResponse) {
                        mView.httpCallback(resourceResponse, type);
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
     * Posts the User to ApiService.login, retries up to twice, and passes the LoginResponse to
     * httpCallback.
     */
    @Override
    public void login(User user) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        apiService.login(user)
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
                        mView.httpError(e.toString());
                    }
                });
    }


    /**
     * Requests account information with no parameters and no retry, and delivers the response
     * through the httpCallback overload for AccountInformationResponse.
     */
    @Override
    public void getAccountInformation() {
        RetrofitUtils.getInstance().create(ApiService.class).accountInformation()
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
}
