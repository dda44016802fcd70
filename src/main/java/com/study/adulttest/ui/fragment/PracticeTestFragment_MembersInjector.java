/*
 * Supplies the fragment's HomePresenter: create wraps a provider, and each injectMembers call asks
 * that provider for a presenter and passes it, with the fragment, to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeTestFragment_MembersInjector implements MembersInjector<PracticeTestFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public PracticeTestFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticeTestFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new PracticeTestFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticeTestFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
