/*
 * Connects CompletionTestActivity to its layout. The constructor finds four text views by id and
 * stores them in the activity's fields, then attaches debounced click listeners to the previous,
 * next and back images. Those listeners forward to onViewClicked or onViewClicked2. Each lookup
 * fails if the view is missing or has another type. unbind clears the fields and listeners.
 */
package com.study.adulttest.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class CompletionTestActivity_ViewBinding implements Unbinder {
  private CompletionTestActivity target;

  private View ivBeforeView;

  private View ivNextView;

  private View ivBackView;

  public CompletionTestActivity_ViewBinding(CompletionTestActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompletionTestActivity_ViewBinding(final CompletionTestActivity target, View source) {
    this.target = target;

    View view;
    target.tv_current_index = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tv_current_index'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    // tv_title is filled from the view with id tv_title_big.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_big, "field 'tv_title'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    // The previous and next images share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_before, "method 'onViewClicked'");
    ivBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked2'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompletionTestActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_index = null;
    target.tv_total_num = null;
    target.tv_title = null;
    target.tv_subject = null;

    ivBeforeView.setOnClickListener(null);
    ivBeforeView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
