/*
 * Gives a CompletionTestFragment its presenter for Dagger. The constructor or create() keeps a
 * presenter Provider. Each injectMembers call takes one instance from it and passes it to
 * BaseMvpFragment_MembersInjector.injectMPresenter for the given fragment.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.CompletionTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionTestFragment_MembersInjector implements MembersInjector<CompletionTestFragment> {
  private final Provider<CompletionTestPresenter> mPresenterProvider;

  public CompletionTestFragment_MembersInjector(
      Provider<CompletionTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompletionTestFragment> create(
      Provider<CompletionTestPresenter> mPresenterProvider) {
    return new CompletionTestFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompletionTestFragment instance) {
    // get() is called once per injection, so the provider's scope decides whether fragments share
    // a presenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
