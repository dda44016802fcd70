/*
 * Injects the presenter into a TrueQuetionPracticeActivity. create wraps a Provider, and each
 * injectMembers call takes a value from it and hands it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrueQuetionPracticeActivity_MembersInjector implements MembersInjector<TrueQuetionPracticeActivity> {
  private final Provider<DailyPractisePresenter> mPresenterProvider;

  public TrueQuetionPracticeActivity_MembersInjector(
      Provider<DailyPractisePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrueQuetionPracticeActivity> create(
      Provider<DailyPractisePresenter> mPresenterProvider) {
    return new TrueQuetionPracticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrueQuetionPracticeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
