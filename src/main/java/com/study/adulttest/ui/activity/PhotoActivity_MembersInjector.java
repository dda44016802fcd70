/*
 * Dagger members injector for PhotoActivity. It keeps a YogaPresenter provider, and injectMembers
 * gets a presenter from it and assigns it to the activity's mPresenter through BaseMvpActivity's
 * shared injector.
 */
package com.study.adulttest.ui.activity;

import com.study.adulttest.base.BaseMvpActivity_MembersInjector;
import com.study.adulttest.ui.activity.presenter.YogaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoActivity_MembersInjector implements MembersInjector<PhotoActivity> {
  private final Provider<YogaPresenter> mPresenterProvider;

  public PhotoActivity_MembersInjector(Provider<YogaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<PhotoActivity> create(Provider<YogaPresenter> mPresenterProvider) {
    return new PhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoActivity instance) {
    // A fresh get() is made on every injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
