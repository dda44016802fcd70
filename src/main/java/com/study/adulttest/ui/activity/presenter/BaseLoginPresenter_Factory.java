/*
 * Supplies BaseLoginPresenter instances for injection. create() hands out the single shared
 * factory, while get() and newBaseLoginPresenter() each construct a separate presenter without
 * caching it.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class BaseLoginPresenter_Factory implements Factory<BaseLoginPresenter> {
    private static final BaseLoginPresenter_Factory INSTANCE = new BaseLoginPresenter_Factory();

    @Override
    public BaseLoginPresenter get() {

        return new BaseLoginPresenter();
    }

    public static BaseLoginPresenter_Factory create() {
        return INSTANCE;
    }

    public static BaseLoginPresenter newBaseLoginPresenter() {
        return new BaseLoginPresenter();
    }
}
