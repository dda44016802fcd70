/*
 * ButterKnife view binding for SelfDrivingTourFragment. The constructor looks up each required
 * view in the inflated source, casts it and stores it in the fragment's fields, and wires fl_1,
 * fl_2 and iv_3 to onViewClicked through debouncing click listeners. It keeps those three views so
 * that unbind can detach their listeners, and unbind nulls every bound field. The binding can be
 * cleared only once; a second unbind throws.
 */
package com.study.adulttest.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.adulttest.R;

public class SelfDrivingTourFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SelfDrivingTourFragment target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View flOneView;
  private View flTwoView;
  private View ivThreeView;

  @UiThread
  public SelfDrivingTourFragment_ViewBinding(final SelfDrivingTourFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the quoted text names the field in that error.
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    target.tv_desc_1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tv_desc_1'", TextView.class);
    // Looked up without a cast first, because the same view also gets a click listener and is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.fl_1, "field 'fl_1' and method 'onViewClicked'");
    target.fl_1 = Utils.castView(view, R.id.fl_1, "field 'fl_1'", FrameLayout.class);
    flOneView = view;
    // DebouncingOnClickListener ignores rapid repeat taps and forwards the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.i_2, "field 'iv_2'", ImageView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.tv_desc_2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_2, "field 'tv_desc_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_2, "field 'fl_2' and method 'onViewClicked'");
    target.fl_2 = Utils.castView(view, R.id.fl_2, "field 'fl_2'", FrameLayout.class);
    flTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv_3' and method 'onViewClicked'");
    target.iv_3 = Utils.castView(view, R.id.iv_3, "field 'iv_3'", ImageView.class);
    ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tv_title_3'", TextView.class);
    target.tv_desc_3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_3, "field 'tv_desc_3'", TextView.class);
    target.fl_3 = Utils.findRequiredViewAsType(source, R.id.fl_3, "field 'fl_3'", FrameLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv_goout_hot = Utils.findRequiredViewAsType(source, R.id.rv_adult_exam_explain_read, "field 'rv_goout_hot'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelfDrivingTourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a second call fails the null check above.
    this.target = null;

    target.iv_1 = null;
    target.tv_title_1 = null;
    target.tv_desc_1 = null;
    target.fl_1 = null;
    target.iv_2 = null;
    target.tv_title_2 = null;
    target.tv_desc_2 = null;
    target.fl_2 = null;
    target.iv_3 = null;
    target.tv_title_3 = null;
    target.tv_desc_3 = null;
    target.fl_3 = null;
    target.smartRefresh = null;
    target.rv_goout_hot = null;

    // Removing the listeners drops the fragment references held by the anonymous click listeners.
    flOneView.setOnClickListener(null);
    flOneView = null;
    flTwoView.setOnClickListener(null);
    flTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
  }
}
