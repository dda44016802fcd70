/*
 * Sets the presenter on a HistoryVideoPlayActivity by taking a value from the provider on each
 * injectMembers call and passing it to BaseMvpActivity_MembersInjector. The constructor and create
 * only store the provider; nothing is fetched until injection.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.VideoDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryVideoPlayActivity_MembersInjector implements MembersInjector<HistoryVideoPlayActivity> {
  private final Provider<VideoDetailsPresenter> mPresenterProvider;

  public HistoryVideoPlayActivity_MembersInjector(Provider<VideoDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryVideoPlayActivity> create(
      Provider<VideoDetailsPresenter> mPresenterProvider) {
    return new HistoryVideoPlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryVideoPlayActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
