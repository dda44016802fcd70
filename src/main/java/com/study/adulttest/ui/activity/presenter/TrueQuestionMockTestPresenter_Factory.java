/*
 * Provides TrueQuestionMockTestPresenter objects to Dagger. The factory holds no state, so the
 * single static INSTANCE from create() can serve every caller, while get() and
 * newTrueQuestionMockTestPresenter() build a new presenter each call.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class TrueQuestionMockTestPresenter_Factory implements Factory<TrueQuestionMockTestPresenter> {
  private static final TrueQuestionMockTestPresenter_Factory INSTANCE = new TrueQuestionMockTestPresenter_Factory();

  @Override
  public TrueQuestionMockTestPresenter get() {
    return new TrueQuestionMockTestPresenter();
  }

  public static TrueQuestionMockTestPresenter_Factory create() {
    return INSTANCE;
  }

  public static TrueQuestionMockTestPresenter newTrueQuestionMockTestPresenter() {
    return new TrueQuestionMockTestPresenter();
  }
}
