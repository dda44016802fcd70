/*
 * ButterKnife binding that looks up the activity's three text views and three image buttons in its
 * window's decor view. It assigns the views to the activity's fields and routes each button's
 * clicks to onViewClicked or onViewClicked2 through debouncing listeners. unbind reverses all of
 * this once.
 */
package com.study.adulttest.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class CompletionResultActivity_ViewBinding implements Unbinder {
  private CompletionResultActivity target;

  private View viewIvBefore;

  private View viewIvNext;

  private View viewIvBack;

  public CompletionResultActivity_ViewBinding(CompletionResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CompletionResultActivity_ViewBinding(final CompletionResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, if the id is missing or of the wrong type.
    target.tv_current_index = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tv_current_index'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    // The tv_title field is bound to the view with id tv_title_big.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_big, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_before, "method 'onViewClicked'");
    viewIvBefore = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // rapid double tap does not move two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked2'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompletionResultActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_index = null;
    target.tv_total_num = null;
    target.tv_title = null;

    // Clearing the listeners drops their references to the activity along with the view fields.
    viewIvBefore.setOnClickListener(null);
    viewIvBefore = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
