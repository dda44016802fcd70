/*
 * Supplies StudyPlanListActivity with an AddStudyPlanPresenter. create wraps a provider, and
 * injectMembers takes a presenter from it and passes it to the base activity's injector, which
 * sets mPresenter.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.AddStudyPlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyPlanListActivity_MembersInjector implements MembersInjector<StudyPlanListActivity> {
    private final Provider<AddStudyPlanPresenter> mPresenterProvider;

    public StudyPlanListActivity_MembersInjector(Provider<AddStudyPlanPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<StudyPlanListActivity> create(Provider<AddStudyPlanPresenter> provider) {
        return new StudyPlanListActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(StudyPlanListActivity studyPlanListActivity) {
        // Each injection asks the provider again rather than reusing an earlier presenter.
        BaseMvpActivity_MembersInjector.injectMPresenter(studyPlanListActivity, this.mPresenterProvider.get());
    }
}
