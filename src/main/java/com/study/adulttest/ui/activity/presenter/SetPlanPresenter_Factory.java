/*
 * Supplies SetPlanPresenter to Dagger. create() returns one shared factory, while get() and
 * newSetPlanPresenter() each build a new presenter on every call, so nothing is cached.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class SetPlanPresenter_Factory implements Factory<SetPlanPresenter> {
  private static final SetPlanPresenter_Factory INSTANCE = new SetPlanPresenter_Factory();

  @Override
  public SetPlanPresenter get() {
    return new SetPlanPresenter();
  }

  public static SetPlanPresenter_Factory create() {
    return INSTANCE;
  }

  public static SetPlanPresenter newSetPlanPresenter() {
    return new SetPlanPresenter();
  }
}
