/*
 * Dagger members injector for NewestFragment: create wraps a presenter provider, and each
 * injectMembers call takes a presenter from that provider and passes it, with the instance, to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.GetTopListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewestFragment_MembersInjector implements MembersInjector<NewestFragment> {
  private final Provider<GetTopListFragmentPresenter> mPresenterProvider;

  public NewestFragment_MembersInjector(Provider<GetTopListFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewestFragment> create(
      Provider<GetTopListFragmentPresenter> mPresenterProvider) {
    return new NewestFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewestFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
