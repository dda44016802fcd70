/*
 * Loads the exercise topic list and toggles favourites for a practice fragment, forwarding each
 * result to the PracticePracticeContract view. Both methods follow one pattern: an ApiService from
 * RetrofitUtils, the RxSchedulers.io_main transformer, AutoDispose bound to the view's lifecycle,
 * and a DefaultObserver given the view as a support Fragment. Any other view type therefore throws
 * ClassCastException. The topic list is retried up to twice, and the favourite toggle is sent
 * once.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetExerciseTopicListBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.GetExerciseTopListResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.PracticePracticeContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class PracticePracticePresenter extends BaseMvpPresenter<PracticePracticeContract.View> implements PracticePracticeContract.Presenter  {

    @Inject
    public PracticePracticePresenter() {

    }

    /**
     * The response goes to httpGetExerciseTopListCallback. retry(2) allows at most three attempts,
     * and the final error reaches httpError only while mView is non-null.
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
                        if (mView != null) {
                            mView.httpError(e.toString());
                        }
                    }
                });

    }

    /**
     * Sends resId and starType once and reports to httpCallback_Collect on success or httpError
     * with e.toString() on failure.
     */
    @Override
    public void changeCollect(String resId, String starType) {
        ApiService apiService = RetrofitUtils.getInstance().create(ApiService.class);
        apiService.changeCollectState(resId, starType)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Fragment)mView) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.httpCallback_Collect(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.httpError(e.toString());
                    }
                });
    }


}
