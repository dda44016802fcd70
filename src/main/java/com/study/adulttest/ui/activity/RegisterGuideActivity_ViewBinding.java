/*
 * Connects a RegisterGuideActivity to its layout. The constructor finds the title image, the
 * refresh layout and the list by id, stores them in the activity's fields and sends clicks on the
 * refresh layout and the back icon to onViewClicked. unbind clears the fields and both listeners,
 * and it can succeed only once.
 */
package com.study.adulttest.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.adulttest.R;

public class RegisterGuideActivity_ViewBinding implements Unbinder {
  private RegisterGuideActivity target;

  private View view2131296686;

  private View view2131296492;

  public RegisterGuideActivity_ViewBinding(RegisterGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterGuideActivity_ViewBinding(final RegisterGuideActivity target, View source) {
    this.target = target;

    View view;
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    // The refresh layout is looked up once and used twice: cast into mSmartRefresh and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.smartRefresh, "field 'mSmartRefresh' and method 'onViewClicked'");
    // castView checks that the found view really is a SmartRefreshLayout before it is stored.
    target.mSmartRefresh = Utils.castView(view, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_course_outline = Utils.findRequiredViewAsType(source, R.id.rv_course_outline, "field 'rv_course_outline'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Each clicked view is kept in its own field so unbind can remove its listener.
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterGuideActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title = null;
    target.mSmartRefresh = null;
    target.rv_course_outline = null;

    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
