/*
 * Supplies RegisterGuideActivity's presenter during dependency injection: create wraps a
 * YogaPresenter provider, and each injectMembers call takes a presenter from it and stores it
 * through the base activity's injector.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.YogaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterGuideActivity_MembersInjector implements MembersInjector<RegisterGuideActivity> {
  private final Provider<YogaPresenter> mPresenterProvider;

  public RegisterGuideActivity_MembersInjector(Provider<YogaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterGuideActivity> create(
      Provider<YogaPresenter> mPresenterProvider) {
    return new RegisterGuideActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(RegisterGuideActivity instance) {
    // Whether each call gets a new presenter or a shared one depends on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
