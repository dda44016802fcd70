/*
 * ButterKnife binding for ErrorBookActivity. The constructor assigns three text views to the
 * activity's fields and attaches debounced click listeners to four views: the previous and next
 * icons go to onViewClicked, and the back icon and analysis text go to onViewClicked2. Each lookup
 * is required, so a layout without one of these ids fails at bind time. unbind detaches the
 * listeners and clears the fields and references, and can run only once.
 */
package com.study.adulttest.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class ErrorBookActivity_ViewBinding implements Unbinder {
  private ErrorBookActivity target;

  private View ivBefore;

  private View ivNext;

  private View ivBack;

  private View tvAnalysis;

  public ErrorBookActivity_ViewBinding(ErrorBookActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorBookActivity_ViewBinding(final ErrorBookActivity target, View source) {
    this.target = target;

    View view;
    target.tv_current_index = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tv_current_index'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    // The tv_title field is filled from the view with id tv_title_big.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_big, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_before, "method 'onViewClicked'");
    ivBefore = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on next
    // moves only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    ivNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked2'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analysis, "method 'onViewClicked2'");
    tvAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorBookActivity target = this.target;
    // target is cleared just below, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_index = null;
    target.tv_total_num = null;
    target.tv_title = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity afterwards.
    ivBefore.setOnClickListener(null);
    ivBefore = null;
    ivNext.setOnClickListener(null);
    ivNext = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    tvAnalysis.setOnClickListener(null);
    tvAnalysis = null;
  }
}
