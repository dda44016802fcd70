/*
 * Builds AddStudyPlanPresenter for injection. The presenter needs no constructor arguments, so
 * create() returns one shared stateless INSTANCE, and get() makes a new presenter on every call.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class AddStudyPlanPresenter_Factory implements Factory<AddStudyPlanPresenter> {
    private static final AddStudyPlanPresenter_Factory INSTANCE = new AddStudyPlanPresenter_Factory();

    @Override
    public AddStudyPlanPresenter get() {

        return new AddStudyPlanPresenter();
    }

    public static AddStudyPlanPresenter_Factory create() {
        return INSTANCE;
    }

    public static AddStudyPlanPresenter newAddStudyPlanPresenter() {
        return new AddStudyPlanPresenter();
    }
}
