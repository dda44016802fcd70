/*
 * Binds TrueQuestionMockTestActivity's two counter TextViews and three buttons to a view tree, and
 * releases them on unbind. Lookups use Utils.findRequiredView and findRequiredViewAsType, which
 * fail when an id is absent. iv_before and iv_next both call onViewClicked, while iv_back goes to
 * onViewClicked2. Each button's view is kept in a field so that unbind can remove its listener.
 */
package com.study.adulttest.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class TrueQuestionMockTestActivity_ViewBinding implements Unbinder {
  private TrueQuestionMockTestActivity target;

  private View ivBeforeView;

  private View ivNextView;

  private View ivBackView;

  public TrueQuestionMockTestActivity_ViewBinding(TrueQuestionMockTestActivity target) {
    // Uses the whole window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TrueQuestionMockTestActivity_ViewBinding(final TrueQuestionMockTestActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_current_index = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tv_current_index'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_before, "method 'onViewClicked'");
    ivBeforeView = view;
    // Debounced: a click right after another is dropped, so rapid taps on previous or next move
    // one question per accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // onViewClicked does not handle iv_back, so back is routed to onViewClicked2.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked2'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TrueQuestionMockTestActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_index = null;
    target.tv_total_num = null;

    // Removing each listener stops the buttons from holding the activity through the anonymous
    // listeners.
    ivBeforeView.setOnClickListener(null);
    ivBeforeView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
