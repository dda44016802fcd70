/*
 * Connects TravelNoteActivity's view fields and back button to the views of a layout, and clears
 * them again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id with Utils.findRequiredViewAsType, which fails when a view is
 * missing or of the wrong type, and sends clicks on iv_back to onViewClicked. unbind drops the
 * fields and the listener and may run only once per binding.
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

public class TravelNoteActivity_ViewBinding implements Unbinder {
  private TravelNoteActivity target;

  private View ivBackView;

  public TravelNoteActivity_ViewBinding(TravelNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelNoteActivity_ViewBinding(final TravelNoteActivity target, View source) {
    this.target = target;

    View view;
    // Field names differ from the ids: tv_title comes from tv_content and rv_yoga from
    // rv_course_outline.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_title'", TextView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.rv_yoga = Utils.findRequiredViewAsType(source, R.id.rv_course_outline, "field 'rv_yoga'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TravelNoteActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mSmartRefresh = null;
    target.rv_yoga = null;

    // Removing the listener stops the back button from holding the activity through the anonymous
    // listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
