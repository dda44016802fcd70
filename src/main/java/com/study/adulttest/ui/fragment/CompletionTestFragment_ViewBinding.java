/*
 * Links a CompletionTestFragment to the views of its layout with ButterKnife. The constructor
 * finds three views under the given root and assigns them to the fragment's fields. unbind()
 * detaches the binding from the fragment and sets those fields back to null.
 */
package com.study.adulttest.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class CompletionTestFragment_ViewBinding implements Unbinder {
  private CompletionTestFragment target;

  public CompletionTestFragment_ViewBinding(CompletionTestFragment target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // rv_answer is filled from the view with id rv_error, and mFlRoot from ll_root.
    // findRequiredViewAsType throws if a view is missing or has another type.
    target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_error, "field 'rv_answer'", RecyclerView.class);
    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mFlRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CompletionTestFragment target = this.target;
    // Each binding can be cleared only once, because the first unbind() sets target to null and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.rv_answer = null;
    target.mFlRoot = null;
  }
}
