/*
 * Supplies MockTestQuestionActivity's presenter for injection. create wraps a presenter Provider,
 * and injectMembers takes a presenter from it and sets it through the base activity's injector.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.TrueQuestionMockTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MockTestQuestionActivity_MembersInjector implements MembersInjector<MockTestQuestionActivity> {
  private final Provider<TrueQuestionMockTestPresenter> mPresenterProvider;

  public MockTestQuestionActivity_MembersInjector(
      Provider<TrueQuestionMockTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MockTestQuestionActivity> create(
      Provider<TrueQuestionMockTestPresenter> mPresenterProvider) {
    return new MockTestQuestionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MockTestQuestionActivity instance) {
    // The provider is asked again on every injection call.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
