/*
 * Gives a CompletionResultFragment its HomePresenter. create and the constructor only hold the
 * Provider. injectMembers takes one presenter from the Provider on each call and stores it through
 * the base fragment's injector, so the fragment's presenter is set only after injectMembers runs.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionResultFragment_MembersInjector
    implements MembersInjector<CompletionResultFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public CompletionResultFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompletionResultFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new CompletionResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompletionResultFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
