/*
 * Supplies the fragment's presenter: create wraps a provider of PracticePracticePresenter, and
 * each injectMembers call asks that provider for a presenter and passes it, with the fragment, to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.PracticePracticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticePracticeFragment_MembersInjector implements MembersInjector<PracticePracticeFragment> {
  private final Provider<PracticePracticePresenter> mPresenterProvider;

  public PracticePracticeFragment_MembersInjector(
      Provider<PracticePracticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticePracticeFragment> create(
      Provider<PracticePracticePresenter> mPresenterProvider) {
    return new PracticePracticeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticePracticeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
