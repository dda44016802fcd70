/*
 * Binds the fragment's rv_go_out field to the RecyclerView with id rv_adult_exam_explain_read in
 * the given root view, and clears the field again on unbind.
 */
package com.study.adulttest.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class DiscoverNeweastFragment_ViewBinding implements Unbinder {
  private DiscoverNeweastFragment target;

  public DiscoverNeweastFragment_ViewBinding(DiscoverNeweastFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or is not a RecyclerView,
    // so a layout without this id fails at bind time.
    target.rv_go_out = Utils.findRequiredViewAsType(source, R.id.rv_adult_exam_explain_read, "field 'rv_go_out'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverNeweastFragment target = this.target;
    // Because target is set to null below, a second unbind call throws instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_go_out = null;
  }
}
