/*
 * Butter Knife binding for MoreCourseActivity. The constructor finds two tab TextViews and two
 * vertical-bar ImageViews in the source view, stores them in the activity's fields, and routes
 * debounced clicks on the back view to onViewClicked. unbind nulls those fields and detaches the
 * listener, and it may run only once because a second call throws.
 */
package com.study.adulttest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class MoreCourseActivity_ViewBinding implements Unbinder {
  private MoreCourseActivity target;

  /**
   * Holds the view whose click listener was set, so unbind can remove that listener later.
   */
  private View view2131297041;

  @UiThread
  public MoreCourseActivity_ViewBinding(MoreCourseActivity target) {
    // With no source given, the activity window's decor view is the search root, so every lookup
    // covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreCourseActivity_ViewBinding(final MoreCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_undergraduate = Utils.findRequiredViewAsType(source, R.id.tv_undergraduate, "field 'tv_undergraduate'", TextView.class);
    target.tv_training = Utils.findRequiredViewAsType(source, R.id.tv_training, "field 'tv_training'", TextView.class);
    target.iv_verticalbar_undergrade = Utils.findRequiredViewAsType(source, R.id.iv_vertical_bar_undergrade, "field 'iv_verticalbar_undergrade'", ImageView.class);
    target.iv_verticalbar_trainning = Utils.findRequiredViewAsType(source, R.id.iv_vertical_bar_trainning, "field 'iv_verticalbar_trainning'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297041 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCourseActivity target = this.target;
    // The target field doubles as a bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_undergraduate = null;
    target.tv_training = null;
    target.iv_verticalbar_undergrade = null;
    target.iv_verticalbar_trainning = null;

    // Detaching the listener drops the anonymous class, which holds a reference to the activity.
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
  }
}
