/*
 * Dagger members injector for MoreCourseActivity. create wraps a BaseLoginPresenter provider, and
 * injectMembers takes a presenter from that provider and hands it to BaseMvpActivity's shared
 * injector, which sets the activity's mPresenter.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.BaseLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreCourseActivity_MembersInjector implements MembersInjector<MoreCourseActivity> {
  private final Provider<BaseLoginPresenter> mPresenterProvider;

  public MoreCourseActivity_MembersInjector(Provider<BaseLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreCourseActivity> create(Provider<BaseLoginPresenter> mPresenterProvider) {
    return new MoreCourseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreCourseActivity instance) {
    // Each call makes a fresh get() on the provider, so whether the activity receives a new or a
    // shared presenter depends on how the binding is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
