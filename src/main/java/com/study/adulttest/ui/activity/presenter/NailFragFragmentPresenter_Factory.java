/*
 * Supplies NailFragFragmentPresenter instances to the Dagger injector and creates a new one for
 * every get().
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class NailFragFragmentPresenter_Factory implements Factory<NailFragFragmentPresenter> {
  /**
   * One shared factory is enough because the presenter is built with no constructor arguments.
   */
  private static final NailFragFragmentPresenter_Factory INSTANCE =
      new NailFragFragmentPresenter_Factory();

  @Override
  public NailFragFragmentPresenter get() {
    return new NailFragFragmentPresenter();
  }

  public static NailFragFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  public static NailFragFragmentPresenter newNailFragFragmentPresenter() {
    return new NailFragFragmentPresenter();
  }
}
