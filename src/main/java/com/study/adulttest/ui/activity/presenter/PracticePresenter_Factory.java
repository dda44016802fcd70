/*
 * Hands PracticePresenter instances to the Dagger injector and creates a new one each time.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class PracticePresenter_Factory implements Factory<PracticePresenter> {
  /**
   * Shared because new PracticePresenter() needs no arguments.
   */
  private static final PracticePresenter_Factory INSTANCE = new PracticePresenter_Factory();

  @Override
  public PracticePresenter get() {
    return new PracticePresenter();
  }

  public static PracticePresenter_Factory create() {
    return INSTANCE;
  }

  public static PracticePresenter newPracticePresenter() {
    return new PracticePresenter();
  }
}
