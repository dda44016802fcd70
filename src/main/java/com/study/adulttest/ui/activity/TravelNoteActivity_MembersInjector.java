/*
 * Gives TravelNoteActivity its YogaPresenter for Dagger. create wraps a Provider, and each
 * injectMembers call takes an instance from it and passes it, with the activity, to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.YogaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelNoteActivity_MembersInjector implements MembersInjector<TravelNoteActivity> {
  private final Provider<YogaPresenter> mPresenterProvider;

  public TravelNoteActivity_MembersInjector(Provider<YogaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TravelNoteActivity> create(
      Provider<YogaPresenter> mPresenterProvider) {
    return new TravelNoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TravelNoteActivity instance) {
    // Provider.get runs on every injection, so whether the same presenter is reused depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
