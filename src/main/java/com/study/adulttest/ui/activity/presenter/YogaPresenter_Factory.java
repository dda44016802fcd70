/*
 * Supplies YogaPresenter to Dagger. create() hands out the shared factory, and get() and
 * newYogaPresenter() construct a new presenter on each call.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class YogaPresenter_Factory implements Factory<YogaPresenter> {
  private static final YogaPresenter_Factory INSTANCE = new YogaPresenter_Factory();

  @Override
  public YogaPresenter get() {
    return new YogaPresenter();
  }

  public static YogaPresenter_Factory create() {
    return INSTANCE;
  }

  public static YogaPresenter newYogaPresenter() {
    return new YogaPresenter();
  }
}
