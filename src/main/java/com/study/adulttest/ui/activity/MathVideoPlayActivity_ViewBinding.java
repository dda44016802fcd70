/*
 * Connects MathVideoPlayActivity's view fields and click handlers to its layout. The one-argument
 * constructor searches the window's decor view. The two-argument constructor finds each required
 * view by id, casts it to its field type, stores it in the target, and attaches debounced
 * listeners that forward clicks to btn_Login_Click. Clicked views are kept in fields so unbind can
 * detach their listeners later.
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

@SuppressWarnings("all")
public class MathVideoPlayActivity_ViewBinding implements Unbinder {
  private MathVideoPlayActivity target;

  private View viewIvCollect;

  private View viewLlSc;

  private View viewIvBack;

  private View viewTvMore;

  public MathVideoPlayActivity_ViewBinding(MathVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathVideoPlayActivity_ViewBinding(final MathVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // The tv_title field takes the view with id tv_subject.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_title'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // iv_collect is both a field and a click source, so it is found once and then cast; the
    // message names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'btn_Login_Click'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    viewIvCollect = view;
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
    // ll_sc gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.ll_sc, "method 'btn_Login_Click'");
    viewLlSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_Login_Click'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'btn_Login_Click'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MathVideoPlayActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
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

    // Removing the listeners drops the anonymous classes that reference the activity.
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewLlSc.setOnClickListener(null);
    viewLlSc = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
