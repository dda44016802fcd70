/*
 * Binds CollectActivity's views with ButterKnife and wires their clicks. The constructor finds
 * each view by id under the given root, stores the five fields on the activity and keeps six
 * clicked views so unbind can detach their listeners; unbind then nulls the fields and the kept
 * references, and throws if run twice. The manager label routes to the no-argument onViewClicked,
 * every other clickable view to onViewClicked(View).
 */
package com.study.adulttest.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View view2131296646;

  private View view2131297044;

  private View view2131296531;

  private View view2131296506;

  private View view2131297017;

  private View view2131297071;

  /**
   * Defaults the root to the window's decor view, so the layout must already be set.
   */
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and castView throws if the view has another
    // type, so a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.rv_adult_exam_explain_read, "field 'rv' and method 'onViewClicked'");
    target.rv = Utils.castView(view, R.id.rv_adult_exam_explain_read, "field 'rv'", RecyclerView.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_manage = Utils.findRequiredViewAsType(source, R.id.fl_manage, "field 'fl_manage'", FrameLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tv_manage' and method 'onViewClicked'");
    target.tv_manage = Utils.castView(view, R.id.tv_manager, "field 'tv_manage'", TextView.class);
    view2131297044 = view;
    // Unlike the others, this click calls the no-argument onViewClicked, which toggles manage mode
    // from the label text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'iv_select_all' and method 'onViewClicked'");
    target.iv_select_all = Utils.castView(view, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    view2131296506 = view;
    // Debouncing drops rapid repeat clicks, so one tap on select-all flips the selection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back, tv_delete and tv_select_all are only click targets, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.fl_manage = null;
    target.ll_empty = null;
    target.tv_manage = null;
    target.iv_select_all = null;

    // Removing the listeners drops their references to the activity, which the anonymous handlers
    // hold through target.
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
  }
}
