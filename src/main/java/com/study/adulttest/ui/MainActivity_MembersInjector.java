/*
 * Dagger members injector for MainActivity. Each injectMembers call takes a BaseLoginPresenter
 * from the provider and stores it in the activity's mPresenter through the base activity's
 * injector, as the component's inject(this) in initInject requires.
 */
package com.study.adulttest.ui;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.BaseLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BaseLoginPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<BaseLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BaseLoginPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
