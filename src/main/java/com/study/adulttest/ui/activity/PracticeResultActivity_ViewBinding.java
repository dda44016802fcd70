/*
 * Connects a PracticeResultActivity to its layout: the constructor finds seven views by id, stores
 * them in the activity's fields and sends clicks on the back icon to the activity's onViewClicked.
 * unbind later clears those fields and removes the listener. The lookups start from whatever root
 * is given, so the activity's content must already be set when binding runs, and unbind can
 * succeed only once.
 */
package com.study.adulttest.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.adulttest.R;
import com.study.adulttest.view.CircularProgressView;

public class PracticeResultActivity_ViewBinding implements Unbinder {
  private PracticeResultActivity target;

  private View view2131296492;

  /**
   * Uses the window's decor view as the lookup root, so every id below must already be in the
   * activity's layout; a missing required view makes the lookup throw.
   */
  public PracticeResultActivity_ViewBinding(PracticeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PracticeResultActivity_ViewBinding(final PracticeResultActivity target, View source) {
    this.target = target;

    View view;
    // The view with id tv_content is the one stored in tv_title.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_title'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", CircularProgressView.class);
    target.tv_num_correct = Utils.findRequiredViewAsType(source, R.id.tv_num_correct, "field 'tv_num_correct'", TextView.class);
    target.tv_num_error = Utils.findRequiredViewAsType(source, R.id.tv_num_error, "field 'tv_num_error'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.rv_yoga = Utils.findRequiredViewAsType(source, R.id.rv_course_outline, "field 'rv_yoga'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back icon is kept in this field so unbind can detach its click listener.
    view2131296492 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the clicked view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeResultActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.progress_bar = null;
    target.tv_num_correct = null;
    target.tv_num_error = null;
    target.tv_total_num = null;
    target.mSmartRefresh = null;
    target.rv_yoga = null;

    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
