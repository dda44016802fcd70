/*
 * Supplies ErrorBookPresenter instances for injection. create() returns the single stateless
 * INSTANCE, and each get() or newErrorBookPresenter() call constructs a new presenter.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class ErrorBookPresenter_Factory implements Factory<ErrorBookPresenter> {
    private static final ErrorBookPresenter_Factory INSTANCE = new ErrorBookPresenter_Factory();

    @Override
    public ErrorBookPresenter get() {

        return new ErrorBookPresenter();
    }

    public static ErrorBookPresenter_Factory create() {
        return INSTANCE;
    }

    public static ErrorBookPresenter newErrorBookPresenter() {
        return new ErrorBookPresenter();
    }
}
