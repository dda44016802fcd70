/*
 * Dagger members injector for AddFriendsActivity: create wraps a provider of LoginPresenter, and
 * each injectMembers call pulls a presenter from that provider and passes it to the shared
 * BaseMvpActivity injector, so the activity's presenter comes from the Dagger graph.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFriendsActivity_MembersInjector implements MembersInjector<AddFriendsActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public AddFriendsActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFriendsActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new AddFriendsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFriendsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
