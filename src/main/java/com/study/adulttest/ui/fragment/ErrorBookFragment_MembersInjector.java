/*
 * Injects ErrorBookFragment's presenter with Dagger. injectMembers asks the provider for a
 * HomePresenter on each call and passes it to the base-class injector, which sets mPresenter. The
 * fragment's initInject triggers this injection.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorBookFragment_MembersInjector implements MembersInjector<ErrorBookFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ErrorBookFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ErrorBookFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ErrorBookFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ErrorBookFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
