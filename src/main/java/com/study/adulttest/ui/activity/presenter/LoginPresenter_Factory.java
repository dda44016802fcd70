/*
 * Serves LoginPresenter instances to the Dagger injector and constructs a new one on every
 * request.
 */
package com.study.adulttest.ui.activity.presenter;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * A single factory instance is reused, since new LoginPresenter() takes no arguments.
   */
  private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

  @Override
  public LoginPresenter get() {
    return new LoginPresenter();
  }

  public static LoginPresenter_Factory create() {
    return INSTANCE;
  }

  public static LoginPresenter newLoginPresenter() {
    return new LoginPresenter();
  }
}
