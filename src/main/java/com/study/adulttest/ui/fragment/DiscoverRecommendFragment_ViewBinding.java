/*
 * Looks up the RecyclerView with id rv_adult_exam_explain_read in the given root view and stores
 * it in the fragment's rv_go_out field, throwing if the view is missing or of another type. unbind
 * nulls that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.study.adulttest.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class DiscoverRecommendFragment_ViewBinding implements Unbinder {
  private DiscoverRecommendFragment target;

  public DiscoverRecommendFragment_ViewBinding(DiscoverRecommendFragment target, View source) {
    this.target = target;

    target.rv_go_out = Utils.findRequiredViewAsType(source, R.id.rv_adult_exam_explain_read, "field 'rv_go_out'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_go_out = null;
  }
}
