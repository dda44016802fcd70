/*
 * Hands HelpFeedbackPresenter instances to the Dagger injector and creates a fresh one for each
 * request.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class HelpFeedbackPresenter_Factory implements Factory<HelpFeedbackPresenter> {
  /**
   * A single shared factory serves every caller, since new HelpFeedbackPresenter() takes no
   * arguments.
   */
  private static final HelpFeedbackPresenter_Factory INSTANCE =
      new HelpFeedbackPresenter_Factory();

  @Override
  public HelpFeedbackPresenter get() {
    return new HelpFeedbackPresenter();
  }

  public static HelpFeedbackPresenter_Factory create() {
    return INSTANCE;
  }

  public static HelpFeedbackPresenter newHelpFeedbackPresenter() {
    return new HelpFeedbackPresenter();
  }
}
