/*
 * Supplies MathVideoPlayActivity with its presenter for dependency injection. The Provider passed
 * to the constructor or to create is kept. Each injectMembers call takes a presenter from it and
 * hands it to the base activity's injectMPresenter.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.VideoDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MathVideoPlayActivity_MembersInjector implements MembersInjector<MathVideoPlayActivity> {
  private final Provider<VideoDetailsPresenter> mPresenterProvider;

  public MathVideoPlayActivity_MembersInjector(Provider<VideoDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MathVideoPlayActivity> create(
      Provider<VideoDetailsPresenter> mPresenterProvider) {
    return new MathVideoPlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MathVideoPlayActivity instance) {
    // Provider.get is called on every injection; whether this yields a new presenter depends on
    // the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
