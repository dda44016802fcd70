/*
 * Adapts the RxJava Observer callbacks to a success/failure pair. Each emitted value goes to
 * onSuccess. Both stream errors and exceptions thrown by onSuccess go to onFailure, along with a
 * message built by RxExceptionUtil.exceptionHandler.
 */
package com.study.adulttest.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(T t) {
        // An exception thrown inside onSuccess is caught here and reported through onFailure, so
        // it never reaches the stream as an error.
        try {
            onSuccess(t);
        } catch (Exception e) {
            onFailure(e, RxExceptionUtil.exceptionHandler(e));
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * 返回成功*
     *
     * @param t
     */
    public abstract void onSuccess(T t);

    /**
     * 返回失败*
     *
     * @param e
     * @param errorMsg
     */
    public abstract void onFailure(Throwable e, String errorMsg);

}
