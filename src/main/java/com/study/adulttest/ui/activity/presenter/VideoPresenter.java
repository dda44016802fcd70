/*
 * Backs a fragment-based video screen with three requests: changeCollect, setHistoryState and
 * getResList. Unlike the other presenters shown, every observer here receives mView cast to
 * Fragment. mView must therefore be a support Fragment that is also a LifecycleOwner, or the casts
 * throw ClassCastException. All three success paths end in httpCallback, including the collect
 * toggle. All three failures report the throwable's toString text through httpError.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.BookInfo;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.VideoContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class VideoPresenter extends BaseMvpPresenter<VideoContract.View> implements VideoContract.Presenter {

    @Inject
    public VideoPresenter() {

    }

    /**
     * Sends resId and starType to changeCollectState with no retry. The BaseResponse goes to
     * httpCallback, not to a separate collect callback as in the other presenters.
     */
    @Override
    public void changeCollect(String resId, String starType) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .changeCollectState(resId, starType)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Calls setHistoryState for resId without retry and forwards the BookInfo to httpCallback.
     */
    @Override
    public void setHistoryState(String resId) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .setHistoryState(resId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BookInfo>((Fragment) mView) {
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
     * retry(2L) resubscribes after each of up to two errors, so the request is tried at most three
     * times. Only a third consecutive failure is passed on to the observer.
     */
    @Override
    public void getResList(GetResBean getResBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getResList(getResBean)
                .compose(RxSchedulers.io_main())
                .retry(2L)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(ResourceResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }


}
