/*
 * Links a ComprehensiveRecommendationFragment's rv_study_video field to the RecyclerView with id
 * rv_adult_exam_explain_read, and clears it on unbind. initVideoAdapter needs this field set
 * before it runs.
 */
package com.study.adulttest.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class ComprehensiveRecommendationFragment_ViewBinding implements Unbinder {
  private ComprehensiveRecommendationFragment target;

  public ComprehensiveRecommendationFragment_ViewBinding(
      ComprehensiveRecommendationFragment target, View source) {
    this.target = target;

    target.rv_study_video = Utils.findRequiredViewAsType(source, R.id.rv_adult_exam_explain_read, "field 'rv_study_video'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveRecommendationFragment target = this.target;
    // A binding can be cleared only once; a second unbind() throws because target was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_study_video = null;
  }
}
