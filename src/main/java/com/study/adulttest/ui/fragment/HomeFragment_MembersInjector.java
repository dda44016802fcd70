/*
 * Gives a HomeFragment its HomePresenter through Dagger: create wraps a provider, and each
 * injectMembers call takes a presenter from it and hands it to the base MVP fragment's injection
 * helper.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each call asks the provider again, so whether the fragment gets a new or a shared presenter
    // depends on the provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
