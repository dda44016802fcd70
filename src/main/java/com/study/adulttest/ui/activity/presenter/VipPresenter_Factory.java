/*
 * Supplies VipPresenter to Dagger. create() returns the one static factory, and get() and
 * newVipPresenter() each make a fresh presenter.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class VipPresenter_Factory implements Factory<VipPresenter> {
  private static final VipPresenter_Factory INSTANCE = new VipPresenter_Factory();

  @Override
  public VipPresenter get() {
    return new VipPresenter();
  }

  public static VipPresenter_Factory create() {
    return INSTANCE;
  }

  public static VipPresenter newVipPresenter() {
    return new VipPresenter();
  }
}
