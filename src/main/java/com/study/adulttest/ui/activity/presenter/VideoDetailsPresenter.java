/*
 * Serves a video details view with three requests: toggling a collect state, calling
 * setHistoryState for a resource, and loading a top resource list. Each call builds its own
 * ApiService chain bound to mView's lifecycle. mView is cast to LifecycleOwner and to Context, so
 * it must be both. Collect results go to httpCallback_Collect. The BookInfo from setHistoryState
 * and the ResourceResponse from the top list both go to httpCallback.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.BookInfo;
import com.study.adulttest.bean.GetTopResBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.VideoDetailsContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class VideoDetailsPresenter extends BaseMvpPresenter<VideoDetailsContract.View> implements VideoDetailsContract.Presenter {

    @Inject
    public VideoDetailsPresenter() {
    }


    /**
     * Sends resId and starType to changeCollectState without retry, so a single failure is
     * reported to httpError at once.
     */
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

    /**
     * Calls setHistoryState with resId and no retry. It is the only request here whose
     * DefaultObserver gets a second argument, false, besides the Context. The returned BookInfo is
     * passed to httpCallback.
     */
    @Override
    public void setHistoryState(String resId) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .setHistoryState(resId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BookInfo>((Context) mView, false) {
                    @Override
                    public void onSuccess(BookInfo response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Retries up to twice, so three failed attempts are needed before the error reaches the
     * observer. If mView is already null at that point, the failure is dropped.
     */
    @Override
    public void getTopResList(GetTopResBean getTopResBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getTopList(getTopResBean)
                .compose(RxSchedulers.io_main())
                .retry(2L)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((Context) mView) {
                    @Override
                    public void onSuccess(ResourceResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        if (mView != null) {
                            mView.httpError(throwable.toString());
                        }

                    }
                });
    }
}
