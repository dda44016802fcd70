/*
 * Gives the Dagger injector MinePresenter instances and builds a fresh presenter each time.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  /**
   * Reused for all callers, since MinePresenter is built without arguments.
   */
  private static final MinePresenter_Factory INSTANCE = new MinePresenter_Factory();

  @Override
  public MinePresenter get() {
    return new MinePresenter();
  }

  public static MinePresenter_Factory create() {
    return INSTANCE;
  }

  public static MinePresenter newMinePresenter() {
    return new MinePresenter();
  }
}
