/*
 * Supplies DailyPracticeResultPresenter for injection. create() always returns the same stateless
 * INSTANCE, and get() and newDailyPracticeResultPresenter() each build a separate presenter with
 * an empty constructor.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class DailyPracticeResultPresenter_Factory implements Factory<DailyPracticeResultPresenter> {
    private static final DailyPracticeResultPresenter_Factory INSTANCE = new DailyPracticeResultPresenter_Factory();

    @Override
    public DailyPracticeResultPresenter get() {

        return new DailyPracticeResultPresenter();
    }

    public static DailyPracticeResultPresenter_Factory create() {
        return INSTANCE;
    }

    public static DailyPracticeResultPresenter newDailyPracticeResultPresenter() {
        return new DailyPracticeResultPresenter();
    }
}
