package com.study.adulttest.base;

/**
 * Holds the view the presenter reports to. The base activity or fragment attaches itself before
 * initViewAndData runs.
 */
public class BaseMvpPresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }
}
