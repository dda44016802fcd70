/*
 * Injects DiscoverRecommendFragment's presenter with Dagger. injectMembers asks the provider for a
 * NailFragFragmentPresenter on each call and passes it to the base-class injector, which sets
 * mPresenter. The fragment's initInject triggers this, so the presenter exists before any request
 * is made.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.NailFragFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverRecommendFragment_MembersInjector implements MembersInjector<DiscoverRecommendFragment> {
  private final Provider<NailFragFragmentPresenter> mPresenterProvider;

  public DiscoverRecommendFragment_MembersInjector(
      Provider<NailFragFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiscoverRecommendFragment> create(
      Provider<NailFragFragmentPresenter> mPresenterProvider) {
    return new DiscoverRecommendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoverRecommendFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
