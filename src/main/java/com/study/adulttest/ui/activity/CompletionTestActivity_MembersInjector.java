/*
 * Supplies the presenter to a CompletionTestActivity. Each injectMembers call takes the provider's
 * value at that moment and passes it to the base activity's injector, which sets mPresenter. The
 * constructor and create only store the provider for later calls.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionTestActivity_MembersInjector implements MembersInjector<CompletionTestActivity> {
  private final Provider<DailyPractisePresenter> mPresenterProvider;

  public CompletionTestActivity_MembersInjector(
      Provider<DailyPractisePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompletionTestActivity> create(
      Provider<DailyPractisePresenter> mPresenterProvider) {
    return new CompletionTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompletionTestActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
