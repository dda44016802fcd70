/*
 * Supplies a StudyRecordActivity with its presenter: injectMembers asks the provider for a
 * StudyRecordPresenter and hands it to the base-activity injector, which sets the mPresenter
 * field. This must run before the activity uses mPresenter, as getHistoryList does.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.StudyRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyRecordActivity_MembersInjector implements MembersInjector<StudyRecordActivity> {
  private final Provider<StudyRecordPresenter> mPresenterProvider;

  public StudyRecordActivity_MembersInjector(Provider<StudyRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyRecordActivity> create(
      Provider<StudyRecordPresenter> mPresenterProvider) {
    return new StudyRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
