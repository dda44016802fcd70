/*
 * Gives a CollectFragment its CenterPresenter. create and the constructor only hold the Provider.
 * injectMembers takes a presenter from the Provider and stores it through the base fragment's
 * injector.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.CenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectFragment_MembersInjector implements MembersInjector<CollectFragment> {
  private final Provider<CenterPresenter> mPresenterProvider;

  public CollectFragment_MembersInjector(Provider<CenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectFragment> create(
      Provider<CenterPresenter> mPresenterProvider) {
    return new CollectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectFragment instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on the
    // Provider.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
