/*
 * Connects and releases the fragment's list view. The constructor finds
 * R.id.rv_adult_exam_explain_read in source as a RecyclerView and stores it in rv_go_out, failing
 * if that view is missing or of another type. unbind clears the field, and a second call throws
 * IllegalStateException.
 */
package com.study.adulttest.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class PracticePracticeFragment_ViewBinding implements Unbinder {
  private PracticePracticeFragment target;

  public PracticePracticeFragment_ViewBinding(PracticePracticeFragment target, View source) {
    this.target = target;

    target.rv_go_out = Utils.findRequiredViewAsType(source, R.id.rv_adult_exam_explain_read, "field 'rv_go_out'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PracticePracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_go_out = null;
  }
}
