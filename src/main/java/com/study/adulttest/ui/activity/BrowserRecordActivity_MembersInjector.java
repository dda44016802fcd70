/*
 * Dagger members injector for BrowserRecordActivity: it holds a provider of StudyRecordPresenter,
 * and injectMembers takes one presenter from it per call and passes it to the shared
 * BaseMvpActivity injector, which is how the activity gets the presenter that getHistoryList
 * calls.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.StudyRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserRecordActivity_MembersInjector implements MembersInjector<BrowserRecordActivity> {
  private final Provider<StudyRecordPresenter> mPresenterProvider;

  public BrowserRecordActivity_MembersInjector(Provider<StudyRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrowserRecordActivity> create(
      Provider<StudyRecordPresenter> mPresenterProvider) {
    return new BrowserRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrowserRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
