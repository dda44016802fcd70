/*
 * Binds TrueQuetionPracticeActivity's counter, total and title TextViews by id, and routes clicks
 * on the previous, next and back icons to onViewClicked and onViewClicked2. The required lookups
 * fail at bind time if the layout lacks any of these ids. unbind clears the fields and detaches
 * the listeners; a second call throws IllegalStateException.
 */
package com.study.adulttest.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class TrueQuetionPracticeActivity_ViewBinding implements Unbinder {
  private TrueQuetionPracticeActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296493;

  private View view2131296500;

  private View view2131296492;

  public TrueQuetionPracticeActivity_ViewBinding(TrueQuetionPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrueQuetionPracticeActivity_ViewBinding(TrueQuetionPracticeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_current_index = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tv_current_index'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    // The title field comes from R.id.tv_title_big.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_big, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_before, "method 'onViewClicked'");
    view2131296493 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap on an arrow moves one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked2'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TrueQuetionPracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_index = null;
    target.tv_total_num = null;
    target.tv_title = null;

    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
