/*
 * Binds HistoryVideoPlayActivity's view fields to layout ids and sends clicks on the collect icon,
 * ll_sc and the back button to btn_Login_Click through debouncing listeners. The one-argument
 * constructor searches the activity's decor view. The findRequired calls throw if an id is missing
 * from the layout. unbind nulls target first and then clears every field and listener, so a second
 * call throws IllegalStateException.
 */
package com.study.adulttest.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class HistoryVideoPlayActivity_ViewBinding implements Unbinder {
  private HistoryVideoPlayActivity target;

  private View ivCollectView;

  private View llScView;

  private View ivBackView;

  public HistoryVideoPlayActivity_ViewBinding(HistoryVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryVideoPlayActivity_ViewBinding(final HistoryVideoPlayActivity target, View source) {
    this.target = target;

    // The field names differ from the ids: tv_title is bound to R.id.tv_subject, and recyclerView
    // further down to R.id.rv_course_outline.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_title'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'btn_Login_Click'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    // Each view that has a listener is kept in a field so unbind can detach that listener later.
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    // rl_gmkg is bound only as a field. It gets no listener here, so its case in btn_Login_Click
    // is not reached through this binding.
    target.rl_gmkg = Utils.findRequiredViewAsType(source, R.id.rl_gmkg, "field 'rl_gmkg'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_outline, "field 'recyclerView'", RecyclerView.class);
    // ll_sc is not stored on the activity; it only receives the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_sc, "method 'btn_Login_Click'");
    llScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_Login_Click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.pb = null;
    target.iv_collect = null;
    target.rl_gmkg = null;
    target.recyclerView = null;

    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
