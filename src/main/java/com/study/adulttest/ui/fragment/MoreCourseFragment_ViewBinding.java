/*
 * Binds and clears the fragment's one view field: the constructor finds
 * R.id.rv_adult_exam_explain_read in source as a RecyclerView and assigns it to rv_study_video,
 * and unbind sets it back to null.
 */
package com.study.adulttest.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class MoreCourseFragment_ViewBinding implements Unbinder {
  private MoreCourseFragment target;

  @UiThread
  public MoreCourseFragment_ViewBinding(MoreCourseFragment target, View source) {
    this.target = target;

    target.rv_study_video = Utils.findRequiredViewAsType(source, R.id.rv_adult_exam_explain_read, "field 'rv_study_video'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCourseFragment target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_study_video = null;
  }
}
