/*
 * Looks up CourseDetailsActivity's views by id under a given root, stores them in the activity's
 * fields, and wires two click listeners that both call onViewClicked. The constructor does all the
 * binding, and unbind undoes it once by nulling the fields and removing the listeners. Every
 * lookup is required, so a missing id fails at bind time rather than later inside the activity.
 */
package com.study.adulttest.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.adulttest.R;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  private View smartRefreshView;

  private View haveAClassView;

  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    // The title field is bound to the view with id tv_subject, not to an id named after the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_title'", TextView.class);
    target.iv_course = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'iv_course'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.smartRefresh, "field 'mSmartRefresh' and method 'onViewClicked'");
    target.mSmartRefresh = Utils.castView(view, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    smartRefreshView = view;
    // The debouncing listener lets only the first of a burst of clicks through. It hands the
    // clicked view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_course_outline = Utils.findRequiredViewAsType(source, R.id.rv_course_outline, "field 'rv_course_outline'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_have_a_class, "method 'onViewClicked'");
    haveAClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_course = null;
    target.tv_desc = null;
    target.rv_recommend = null;
    target.mSmartRefresh = null;
    target.rv_course_outline = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity after unbinding.
    smartRefreshView.setOnClickListener(null);
    smartRefreshView = null;
    haveAClassView.setOnClickListener(null);
    haveAClassView = null;
  }
}
