/*
 * Supplies the activity's presenter through Dagger. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and passes it, together with the activity, to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.TrueQuestionMockTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrueQuestionPracticeListActivity_MembersInjector implements MembersInjector<TrueQuestionPracticeListActivity> {
  private final Provider<TrueQuestionMockTestPresenter> mPresenterProvider;

  public TrueQuestionPracticeListActivity_MembersInjector(
      Provider<TrueQuestionMockTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrueQuestionPracticeListActivity> create(
      Provider<TrueQuestionMockTestPresenter> mPresenterProvider) {
    return new TrueQuestionPracticeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrueQuestionPracticeListActivity instance) {
    // Provider.get runs on every injection, so the activity receives whatever instance the
    // provider yields at that moment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
