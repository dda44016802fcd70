/*
 * Gives TrueQuestionMockTestActivity its DailyPractisePresenter for Dagger. create wraps the
 * Provider, and each injectMembers call takes an instance from it and passes it, with the
 * activity, to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrueQuestionMockTestActivity_MembersInjector implements MembersInjector<TrueQuestionMockTestActivity> {
  private final Provider<DailyPractisePresenter> mPresenterProvider;

  public TrueQuestionMockTestActivity_MembersInjector(
      Provider<DailyPractisePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrueQuestionMockTestActivity> create(
      Provider<DailyPractisePresenter> mPresenterProvider) {
    return new TrueQuestionMockTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrueQuestionMockTestActivity instance) {
    // Only the presenter goes through this injector, and Provider.get runs on every call, so reuse
    // of one presenter depends on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
