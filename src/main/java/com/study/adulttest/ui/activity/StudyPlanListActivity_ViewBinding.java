/*
 * Wires a StudyPlanListActivity to its layout. The constructor looks up each required view by id,
 * stores the typed ones in the activity's fields, and attaches debouncing click listeners that
 * forward to the activity's onViewClicked methods. Every view with a listener is also kept in this
 * object's own fields, so unbind can detach those listeners later. unbind clears the activity
 * fields and the listeners, and a second call throws.
 */
package com.study.adulttest.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class StudyPlanListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private StudyPlanListActivity target;

  private View rvExplainReadView;

  private View tvManagerView;

  private View ivSelectAllView;

  private View llBackView;

  private View tvDeleteView;

  private View tvSelectAllView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content must
   * already be in place.
   */
  public StudyPlanListActivity_ViewBinding(StudyPlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyPlanListActivity_ViewBinding(final StudyPlanListActivity target, View source) {
    this.target = target;

    View view;
    // This view is both assigned to the rv field and given a click listener, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.rv_adult_exam_explain_read, "field 'rv' and method 'onViewClicked'");
    target.rv = Utils.castView(view, R.id.rv_adult_exam_explain_read, "field 'rv'", RecyclerView.class);
    rvExplainReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_manage = Utils.findRequiredViewAsType(source, R.id.fl_manage, "field 'fl_manage'", FrameLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tv_manage' and method 'onViewClicked'");
    target.tv_manage = Utils.castView(view, R.id.tv_manager, "field 'tv_manage'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other listeners, this one calls the no-argument onViewClicked overload, so
        // the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'iv_select_all' and method 'onViewClicked'");
    target.iv_select_all = Utils.castView(view, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    ivSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, delete and select-all views get listeners only and no activity field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyPlanListActivity target = this.target;
    // Nulling target first makes any later call fail here instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.fl_manage = null;
    target.ll_empty = null;
    target.tv_manage = null;
    target.iv_select_all = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through them.
    rvExplainReadView.setOnClickListener(null);
    rvExplainReadView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
  }
}
