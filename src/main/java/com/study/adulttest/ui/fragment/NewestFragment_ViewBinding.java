/*
 * ButterKnife binding that sets NewestFragment.rv_study_video from the view with id
 * rv_adult_exam_explain_read, and fails if that view is missing or of another type. unbind clears
 * the field and throws if it is called again.
 */
package com.study.adulttest.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class NewestFragment_ViewBinding implements Unbinder {
  private NewestFragment target;

  public NewestFragment_ViewBinding(NewestFragment target, View source) {
    this.target = target;

    target.rv_study_video = Utils.findRequiredViewAsType(source, R.id.rv_adult_exam_explain_read, "field 'rv_study_video'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_study_video = null;
  }
}
