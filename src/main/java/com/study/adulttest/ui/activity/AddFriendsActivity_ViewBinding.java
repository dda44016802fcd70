/*
 * Binds AddFriendsActivity's views with ButterKnife: the constructor looks up the confirm button,
 * the mobile number field and the back icon under the given root, stores them in the activity's
 * fields and sends both clicks to onViewClicked(View); unbind reverses this.
 */
package com.study.adulttest.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class AddFriendsActivity_ViewBinding implements Unbinder {
  private AddFriendsActivity target;

  private View view2131296329;

  private View view2131296492;

  /**
   * With no root given, lookups run against the window's decor view, so the content view must
   * already be set.
   */
  public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not the named type.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_Sure' and method 'onViewClicked'");
    target.bt_Sure = Utils.castView(view, R.id.bt_sure, "field 'bt_Sure'", TextView.class);
    view2131296329 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap sends one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_Mobile_Num = Utils.findRequiredViewAsType(source, R.id.tv_mobile_num, "field 'tv_Mobile_Num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_Back' and method 'onViewClicked'");
    target.iv_Back = Utils.castView(view, R.id.iv_back, "field 'iv_Back'", AppCompatImageView.class);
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
    AddFriendsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_Sure = null;
    target.tv_Mobile_Num = null;
    target.iv_Back = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
