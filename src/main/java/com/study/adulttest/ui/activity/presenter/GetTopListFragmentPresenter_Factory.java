/*
 * Supplies GetTopListFragmentPresenter instances to the Dagger injector and builds a new presenter
 * on every get().
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class GetTopListFragmentPresenter_Factory implements Factory<GetTopListFragmentPresenter> {
  /**
   * One shared factory is enough because the presenter's constructor takes no dependencies.
   */
  private static final GetTopListFragmentPresenter_Factory INSTANCE =
      new GetTopListFragmentPresenter_Factory();

  @Override
  public GetTopListFragmentPresenter get() {
    return new GetTopListFragmentPresenter();
  }

  public static GetTopListFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  public static GetTopListFragmentPresenter newGetTopListFragmentPresenter() {
    return new GetTopListFragmentPresenter();
  }
}
