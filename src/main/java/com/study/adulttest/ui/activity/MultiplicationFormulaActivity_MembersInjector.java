/*
 * Dagger members injector for MultiplicationFormulaActivity. It keeps a DailyPractisePresenter
 * provider, and create builds an instance around it. injectMembers takes one presenter from the
 * provider and sets it as the activity's mPresenter through BaseMvpActivity's shared injector.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiplicationFormulaActivity_MembersInjector implements MembersInjector<MultiplicationFormulaActivity> {
  private final Provider<DailyPractisePresenter> mPresenterProvider;

  public MultiplicationFormulaActivity_MembersInjector(Provider<DailyPractisePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MultiplicationFormulaActivity> create(Provider<DailyPractisePresenter> mPresenterProvider) {
    return new MultiplicationFormulaActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MultiplicationFormulaActivity instance) {
    // Each call pulls a presenter from the provider, so injecting the activity again can replace
    // its presenter unless the binding is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
