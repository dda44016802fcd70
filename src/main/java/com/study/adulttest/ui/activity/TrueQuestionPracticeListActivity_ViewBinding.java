/*
 * Connects the activity's annotated view fields and back-button handler to views in its layout,
 * and releases them again. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each id, failing with the quoted field name when a view is missing or
 * has the wrong type, and wires iv_back to onViewClicked. unbind clears the fields and the click
 * listener, and it throws if it is called a second time.
 */
package com.study.adulttest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.adulttest.R;

/**
 * @describe:真题练习列表
 */
public class TrueQuestionPracticeListActivity_ViewBinding implements Unbinder {
  private TrueQuestionPracticeListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view2131296492;

  @UiThread
  public TrueQuestionPracticeListActivity_ViewBinding(TrueQuestionPracticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrueQuestionPracticeListActivity_ViewBinding(final TrueQuestionPracticeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_title'", TextView.class);
    target.mSmartRefresh= Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.rv_yoga = Utils.findRequiredViewAsType(source, R.id.rv_course_outline, "field 'rv_yoga'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296492 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrueQuestionPracticeListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mSmartRefresh = null;
    target.rv_yoga = null;

    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
