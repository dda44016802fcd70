/*
 * Supplies StudyPlanEntryActivity with its SplashPresenter. create wraps a provider, and
 * injectMembers takes a presenter from it and passes it to the base activity's injector, which
 * sets mPresenter.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPlanEntryActivity_MembersInjector implements MembersInjector<StudyPlanEntryActivity> {
    private final Provider<SplashPresenter> mPresenterProvider;

    public StudyPlanEntryActivity_MembersInjector(Provider<SplashPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<StudyPlanEntryActivity> create(Provider<SplashPresenter> provider) {
        return new StudyPlanEntryActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(StudyPlanEntryActivity studyPlanEntryActivity) {
        // The provider is asked again on every injection, so each call injects whatever instance
        // that provider returns.
        BaseMvpActivity_MembersInjector.injectMPresenter(studyPlanEntryActivity, this.mPresenterProvider.get());
    }
}
