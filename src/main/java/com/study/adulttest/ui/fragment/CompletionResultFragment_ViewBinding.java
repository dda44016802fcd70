/*
 * Connects CompletionResultFragment's three text views to views with matching ids in the inflated
 * layout, and fills mFlRoot from the ll_root id. It fails at once if any id is missing or has the
 * wrong type. unbind clears all four fields and drops the target, so a second unbind throws
 * IllegalStateException instead of clearing twice.
 */
package com.study.adulttest.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class CompletionResultFragment_ViewBinding implements Unbinder {
  private CompletionResultFragment target;

  public CompletionResultFragment_ViewBinding(CompletionResultFragment target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_response = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tv_response'", TextView.class);
    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mFlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompletionResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_answer = null;
    target.tv_response = null;
    target.mFlRoot = null;
  }
}
