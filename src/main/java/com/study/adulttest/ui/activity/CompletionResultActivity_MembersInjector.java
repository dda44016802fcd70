/*
 * Dagger members injector that, for each injectMembers call, takes a DailyPractisePresenter from
 * the provider and hands it to the base activity's injector for the mPresenter field.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionResultActivity_MembersInjector implements MembersInjector<CompletionResultActivity> {
  private final Provider<DailyPractisePresenter> mPresenterProvider;

  public CompletionResultActivity_MembersInjector(Provider<DailyPractisePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompletionResultActivity> create(Provider<DailyPractisePresenter> mPresenterProvider) {
    return new CompletionResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompletionResultActivity instance) {
    // A fresh get() runs on every call, so whether the activity shares a presenter depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
