/*
 * Fills MoreCourseFragment's presenter for Dagger: create wraps a presenter provider, and
 * injectMembers passes one presenter from it to the base fragment's injector when the fragment's
 * initInject runs the component.
 */
package com.study.adulttest.ui.fragment;

import com.study.adulttest.base.BaseMvpFragment_MembersInjector;
import com.study.adulttest.ui.activity.presenter.GetTopListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreCourseFragment_MembersInjector implements MembersInjector<MoreCourseFragment> {
  private final Provider<GetTopListFragmentPresenter> mPresenterProvider;

  public MoreCourseFragment_MembersInjector(Provider<GetTopListFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreCourseFragment> create(
      Provider<GetTopListFragmentPresenter> mPresenterProvider) {
    return new MoreCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreCourseFragment instance) {
    // get() is called once per injection; whether that gives a new instance depends on the
    // provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
