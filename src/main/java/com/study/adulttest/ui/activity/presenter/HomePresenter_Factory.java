/*
 * Provides HomePresenter instances to the Dagger injector, with a new presenter for each get().
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Shared because HomePresenter needs no constructor arguments.
   */
  private static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();

  @Override
  public HomePresenter get() {
    return new HomePresenter();
  }

  public static HomePresenter_Factory create() {
    return INSTANCE;
  }

  public static HomePresenter newHomePresenter() {
    return new HomePresenter();
  }
}
