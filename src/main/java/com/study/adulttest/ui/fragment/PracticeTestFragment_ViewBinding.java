/*
 * Fills and clears the fragment's seven view fields. The constructor looks each id up in source
 * with the expected type and fails on a missing or mismatched view. unbind sets every field back
 * to null once and throws IllegalStateException if called again.
 */
package com.study.adulttest.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class PracticeTestFragment_ViewBinding implements Unbinder {
  private PracticeTestFragment target;

  public PracticeTestFragment_ViewBinding(PracticeTestFragment target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.radiobuttonA = Utils.findRequiredViewAsType(source, R.id.radiobutton_a, "field 'radiobuttonA'", RadioButton.class);
    target.radiobuttonB = Utils.findRequiredViewAsType(source, R.id.radiobutton_b, "field 'radiobuttonB'", RadioButton.class);
    target.radiobuttonC = Utils.findRequiredViewAsType(source, R.id.radiobutton_c, "field 'radiobuttonC'", RadioButton.class);
    target.radiobuttonD = Utils.findRequiredViewAsType(source, R.id.radiobutton_d, "field 'radiobuttonD'", RadioButton.class);
    // Bound from R.id.radiogroup1, a different name from the field; the fragment's check listener
    // is set on this group.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup1, "field 'radiogroup'", RadioGroup.class);
    // R.id.ll_root is bound as a FrameLayout, so the view with that id must be a FrameLayout or a
    // subclass of it.
    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mFlRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PracticeTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.radiobuttonA = null;
    target.radiobuttonB = null;
    target.radiobuttonC = null;
    target.radiobuttonD = null;
    target.radiogroup = null;
    target.mFlRoot = null;
  }
}
