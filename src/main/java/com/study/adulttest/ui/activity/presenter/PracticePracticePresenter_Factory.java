/*
 * Provides PracticePracticePresenter instances to the Dagger injector and builds a fresh presenter
 * on each request.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class PracticePracticePresenter_Factory implements Factory<PracticePracticePresenter> {
  /**
   * A single shared factory serves all callers because the constructor takes no arguments.
   */
  private static final PracticePracticePresenter_Factory INSTANCE =
      new PracticePracticePresenter_Factory();

  @Override
  public PracticePracticePresenter get() {
    return new PracticePracticePresenter();
  }

  public static PracticePracticePresenter_Factory create() {
    return INSTANCE;
  }

  public static PracticePracticePresenter newPracticePracticePresenter() {
    return new PracticePracticePresenter();
  }
}
