/*
 * Dagger members injector that supplies the fragment's presenter. It holds a presenter provider,
 * and each injectMembers call takes a presenter from it and hands it to the base fragment's
 * injector, which sets mPresenter.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.NailFragFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfDrivingTourFragment_MembersInjector implements MembersInjector<SelfDrivingTourFragment> {
  private final Provider<NailFragFragmentPresenter> mPresenterProvider;

  public SelfDrivingTourFragment_MembersInjector(Provider<NailFragFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelfDrivingTourFragment> create(Provider<NailFragFragmentPresenter> mPresenterProvider) {
    return new SelfDrivingTourFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelfDrivingTourFragment instance) {
    // Calls get() on every injection, so each instance receives whatever the provider returns at
    // that moment.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
