/*
 * Looks up the R.id.fl_ad FrameLayout in the given root, the window's decor view by default, and
 * stores it in UsePermitActivity.mSplashContainer. unbind clears it once and throws
 * IllegalStateException on a second call.
 */
package com.study.adulttest.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class UsePermitActivity_ViewBinding implements Unbinder {
  private UsePermitActivity target;

  public UsePermitActivity_ViewBinding(UsePermitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsePermitActivity_ViewBinding(UsePermitActivity target, View source) {
    this.target = target;

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UsePermitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
  }
}
