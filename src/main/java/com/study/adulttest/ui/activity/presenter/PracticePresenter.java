/*
 * Fetches the exercise topic list for a practice fragment and passes the response to the
 * PracticeContract view. It uses the same request chain as
 * PracticePracticePresenter.getExerciseTopList but has no favourite toggle.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.bean.GetExerciseTopicListBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.GetExerciseTopListResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.PracticeContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class PracticePresenter extends BaseMvpPresenter<PracticeContract.View> implements PracticeContract.Presenter  {

    @Inject
     public PracticePresenter() {

    }

    /**
     * retry(2) gives up to three attempts. AutoDispose ends the call at the lifecycle event
     * matching the one current at subscription. The view is cast to Fragment for DefaultObserver,
     * so it must be a support Fragment.
     */
    @Override
    public void getExerciseTopList(GetExerciseTopicListBean getExerciseTopicListBean) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        apiService.getExercisesTopList(getExerciseTopicListBean).compose(RxSchedulers.io_main())
                .retry(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<GetExerciseTopListResponse>((Fragment)mView) {
                    @Override
                    public void onSuccess(GetExerciseTopListResponse getExerciseTopListResponse) {
                        mView.httpGetExerciseTopListCallback(getExerciseTopListResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Skips the error report when mView is null, so a failure after detachment
                        // does not throw NullPointerException.
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });

    }
}
