/*
 * Creates DailyPractisePresenter for injection. Since the presenter takes no arguments, create()
 * returns one shared factory, while get() and newDailyPractisePresenter() each return a presenter
 * that is not cached.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class DailyPractisePresenter_Factory implements Factory<DailyPractisePresenter> {
    private static final DailyPractisePresenter_Factory INSTANCE = new DailyPractisePresenter_Factory();

    @Override
    public DailyPractisePresenter get() {

        return new DailyPractisePresenter();
    }

    public static DailyPractisePresenter_Factory create() {
        return INSTANCE;
    }

    public static DailyPractisePresenter newDailyPractisePresenter() {
        return new DailyPractisePresenter();
    }
}
