/*
 * Supplies VideoPresenter to Dagger. create() always returns the shared INSTANCE, and get() and
 * newVideoPresenter() build a new presenter per call.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private static final VideoPresenter_Factory INSTANCE = new VideoPresenter_Factory();

  @Override
  public VideoPresenter get() {
    return new VideoPresenter();
  }

  public static VideoPresenter_Factory create() {
    return INSTANCE;
  }

  public static VideoPresenter newVideoPresenter() {
    return new VideoPresenter();
  }
}
