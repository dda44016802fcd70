/*
 * Connects TiktokVideoActivity to its layout. The constructor assigns tv_name, recyclerView and
 * iv_collect by id and forwards debounced clicks on the collect and back buttons to onViewClicked.
 * unbind clears those three fields and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.study.adulttest.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class TiktokVideoActivity_ViewBinding implements Unbinder {
  private TiktokVideoActivity target;

  private View ivCollectView;

  private View ivBackView;

  public TiktokVideoActivity_ViewBinding(TiktokVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiktokVideoActivity_ViewBinding(final TiktokVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_name'", TextView.class);
    // recyclerView and iv_collect are filled here although the activity declares them without
    // @BindView, so the activity's initViewAndData depends on this binding having run.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClicked'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no activity field; its view is kept in ivBackView only so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiktokVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.recyclerView = null;
    target.iv_collect = null;

    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
