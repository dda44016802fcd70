/*
 * Provides CenterPresenter objects for injection. One shared factory comes from create(), and each
 * get() or newCenterPresenter() call returns a presenter that is not shared.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class CenterPresenter_Factory implements Factory<CenterPresenter> {
    private static final CenterPresenter_Factory INSTANCE = new CenterPresenter_Factory();

    @Override
    public CenterPresenter get() {

        return new CenterPresenter();
    }

    public static CenterPresenter_Factory create() {
        return INSTANCE;
    }

    public static CenterPresenter newCenterPresenter() {
        return new CenterPresenter();
    }
}
