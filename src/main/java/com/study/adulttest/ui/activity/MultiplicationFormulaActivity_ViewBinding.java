/*
 * Butter Knife binding for MultiplicationFormulaActivity that fills no fields. It only finds
 * iv_back and forwards its debounced clicks, together with the clicked view, to onViewClicked2.
 * unbind clears that listener and the cached view, and a second call throws.
 */
package com.study.adulttest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class MultiplicationFormulaActivity_ViewBinding implements Unbinder {
  private MultiplicationFormulaActivity target;

  private View view2131296622;

  @UiThread
  public MultiplicationFormulaActivity_ViewBinding(MultiplicationFormulaActivity target) {
    // The window's decor view is the root searched for the back button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiplicationFormulaActivity_ViewBinding(final MultiplicationFormulaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked2'");
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked2 can switch on its id.
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplicationFormulaActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131296622.setOnClickListener(null);
    view2131296622 = null;
  }
}
