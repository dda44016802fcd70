/*
 * Supplies DiscoverNeweastFragment with its presenter: each injectMembers call takes a value from
 * the stored Provider and passes it, together with the fragment, to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.NailFragFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverNeweastFragment_MembersInjector implements MembersInjector<DiscoverNeweastFragment> {
  private final Provider<NailFragFragmentPresenter> mPresenterProvider;

  public DiscoverNeweastFragment_MembersInjector(
      Provider<NailFragFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider.
   */
  public static MembersInjector<DiscoverNeweastFragment> create(
      Provider<NailFragFragmentPresenter> mPresenterProvider) {
    return new DiscoverNeweastFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoverNeweastFragment instance) {
    // Provider.get runs on every injection, so the value is fetched for each fragment instance
    // that is injected.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
