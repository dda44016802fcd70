/*
 * Dagger members injector for ErrorBookActivity: it keeps the presenter provider given to create
 * or the constructor, and injectMembers asks that provider for a presenter and passes it to
 * BaseMvpActivity_MembersInjector, which sets the activity's mPresenter.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorBookActivity_MembersInjector implements MembersInjector<ErrorBookActivity> {
  private final Provider<DailyPractisePresenter> mPresenterProvider;

  public ErrorBookActivity_MembersInjector(Provider<DailyPractisePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ErrorBookActivity> create(
      Provider<DailyPractisePresenter> mPresenterProvider) {
    return new ErrorBookActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ErrorBookActivity instance) {
    // get is called on every injection; whether the same presenter comes back depends on the
    // provider.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
