/*
 * Gives a TiktokVideoActivity its YogaPresenter: injectMembers takes one from the provider and
 * passes it to the base-activity injector, which sets the mPresenter field. This must happen
 * before initViewAndData, whose first step calls mPresenter.getList.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.YogaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokVideoActivity_MembersInjector implements MembersInjector<TiktokVideoActivity> {
  private final Provider<YogaPresenter> mPresenterProvider;

  public TiktokVideoActivity_MembersInjector(Provider<YogaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokVideoActivity> create(
      Provider<YogaPresenter> mPresenterProvider) {
    return new TiktokVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokVideoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
