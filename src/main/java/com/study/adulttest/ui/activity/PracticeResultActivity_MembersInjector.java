/*
 * Dagger members injector for PracticeResultActivity. create wraps a DailyPracticeResultPresenter
 * provider, and injectMembers takes a presenter from it and sets it as the activity's mPresenter
 * through BaseMvpActivity's shared injector.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.DailyPracticeResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeResultActivity_MembersInjector implements MembersInjector<PracticeResultActivity> {
  private final Provider<DailyPracticeResultPresenter> mPresenterProvider;

  public PracticeResultActivity_MembersInjector(
      Provider<DailyPracticeResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticeResultActivity> create(
      Provider<DailyPracticeResultPresenter> mPresenterProvider) {
    return new PracticeResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticeResultActivity instance) {
    // Each injection pulls from the provider, so the presenter's lifetime follows its binding
    // scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
