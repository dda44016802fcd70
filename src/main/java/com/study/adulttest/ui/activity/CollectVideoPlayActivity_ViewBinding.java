/*
 * ButterKnife view binding for the activity. The constructor looks up each view by id under a root
 * view, assigns the activity's view fields and registers debouncing click listeners on iv_collect,
 * ll_sc, iv_back and tv_more, each of which forwards to btn_Login_Click. It keeps the clicked
 * views so that unbind can clear the fields and detach those listeners.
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

public class CollectVideoPlayActivity_ViewBinding implements Unbinder {
  private CollectVideoPlayActivity target;

  private View ivCollectView;
  private View llScView;
  private View ivBackView;
  private View tvMoreView;

  public CollectVideoPlayActivity_ViewBinding(CollectVideoPlayActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CollectVideoPlayActivity_ViewBinding(final CollectVideoPlayActivity target, View source) {
    this.target = target;

    // The tv_title field is bound to the R.id.tv_subject view; findRequiredViewAsType throws if
    // the view is missing or has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_title'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // One lookup serves both the field and the click handler; the view is kept in ivCollectView so
    // unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'btn_Login_Click'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rl_gmkg = Utils.findRequiredViewAsType(source, R.id.rl_gmkg, "field 'rl_gmkg'", RelativeLayout.class);
    target.rv_course_outline = Utils.findRequiredViewAsType(source, R.id.rv_course_outline, "field 'rv_course_outline'", RecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    // ll_sc gets only a click listener and no field on the activity.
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
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'btn_Login_Click'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectVideoPlayActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.pb = null;
    target.iv_collect = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.rl_gmkg = null;
    target.rv_course_outline = null;
    target.rv_recommend = null;

    // Removing the listeners ends the views' references back to the activity through the anonymous
    // classes.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
