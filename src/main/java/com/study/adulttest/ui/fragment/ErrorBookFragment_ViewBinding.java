/*
 * Looks up the question text, four answer radio buttons, their radio group and two layout
 * containers in a given view tree and stores them in an ErrorBookFragment's fields. unbind later
 * nulls those same fields. The constructor does all the lookups up front, and unbind may be called
 * only once per binding object.
 */
package com.study.adulttest.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class ErrorBookFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; nulling it in unbind marks this binding as spent.
   */
  private ErrorBookFragment target;

  public ErrorBookFragment_ViewBinding(ErrorBookFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.radiobuttonA = Utils.findRequiredViewAsType(source, R.id.radiobutton_a, "field 'radiobuttonA'", RadioButton.class);
    target.radiobuttonB = Utils.findRequiredViewAsType(source, R.id.radiobutton_b, "field 'radiobuttonB'", RadioButton.class);
    target.radiobuttonC = Utils.findRequiredViewAsType(source, R.id.radiobutton_c, "field 'radiobuttonC'", RadioButton.class);
    target.radiobuttonD = Utils.findRequiredViewAsType(source, R.id.radiobutton_d, "field 'radiobuttonD'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup1, "field 'radiogroup'", RadioGroup.class);
    target.ll_annals = Utils.findRequiredViewAsType(source, R.id.ll_annals, "field 'll_annals'", LinearLayout.class);
    // The field mFlRoot is filled from the id ll_root as a FrameLayout, so the layout's ll_root
    // view must be a FrameLayout or binding fails.
    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mFlRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ErrorBookFragment target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.radiobuttonA = null;
    target.radiobuttonB = null;
    target.radiobuttonC = null;
    target.radiobuttonD = null;
    target.radiogroup = null;
    target.ll_annals = null;
    target.mFlRoot = null;
  }
}
