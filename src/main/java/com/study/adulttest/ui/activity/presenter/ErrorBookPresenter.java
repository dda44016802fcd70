/*
 * Loads and deletes entries of the user's exercise book for its view. getUserExerciseList sends a
 * GetUserExerciseListBean and passes the GetUserExerciseListResponse to mView.httpCallback.
 * deleteExerciseBook posts a UserExerciseDeleteBean to userExerciseDelete and passes the
 * BaseResponse to mView.httpDeleteCallback, so the view handles load and delete results
 * separately. Both requests compose RxSchedulers.io_main(), are disposed with the view's lifecycle
 * through AutoDispose, and send failures to mView.httpError.
 */
package com.study.adulttest.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.study.adulttest.base.BaseMvpPresenter;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetUserExerciseListBean;
import com.study.adulttest.bean.UserExerciseDeleteBean;
import com.study.adulttest.http.DefaultObserver;
import com.study.adulttest.http.RetrofitUtils;
import com.study.adulttest.http.RxSchedulers;
import com.study.adulttest.response.GetUserExerciseListResponse;
import com.study.adulttest.service.ApiService;
import com.study.adulttest.ui.activity.contract.ErrorBookContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class ErrorBookPresenter extends BaseMvpPresenter<ErrorBookContract.View> implements ErrorBookContract.Presenter {

    @Inject
    public ErrorBookPresenter() {
    }

    @Override
    public void getUserExerciseList(GetUserExerciseListBean bean) {
        RetrofitUtils.getInstance().create(ApiService.class).getUserExerciseList(bean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<GetUserExerciseListResponse>((Context) mView) {
                    @Override
                    public void onSuccess(GetUserExerciseListResponse userExerciseListResponse) {
                        mView.httpCallback(userExerciseListResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The error text is e.toString(); it is the same for a load and a delete,
                        // and errorMsg is not forwarded.
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void deleteExerciseBook(UserExerciseDeleteBean bean) {
        RetrofitUtils.getInstance().create(ApiService.class).userExerciseDelete(bean)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Delete results use their own callback, which keeps them apart from the
                        // list loaded by getUserExerciseList.
                        mView.httpDeleteCallback(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }
}
