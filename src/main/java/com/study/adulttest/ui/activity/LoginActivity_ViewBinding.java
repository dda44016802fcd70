/*
 * Binds LoginActivity's agreement image and sends clicks on the WeChat and QQ login buttons, the
 * agreement row and both document links to btn_Login_Click through debouncing listeners. The
 * one-argument constructor searches the activity's decor view, and findRequiredView throws if an
 * id is missing from the layout. unbind nulls target first, then clears img_select and every
 * listener, so a second call throws IllegalStateException.
 */
package com.study.adulttest.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View wxLoginView;

  private View qqLoginView;

  private View llTyView;

  private View tvYhxyView;

  private View tvYszyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // img_select is the only field bound here. btn_Login_Click reads its selected state to gate
    // both logins.
    target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
    View view;
    // Each clickable view is kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'btn_Login_Click'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'btn_Login_Click'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    // The agreement row toggles img_select through the shared handler.
    view = Utils.findRequiredView(source, R.id.ll_ty, "method 'btn_Login_Click'");
    llTyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'btn_Login_Click'");
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszy, "method 'btn_Login_Click'");
    tvYszyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login_Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before the fields are cleared, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_select = null;

    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    llTyView.setOnClickListener(null);
    llTyView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    tvYszyView.setOnClickListener(null);
    tvYszyView = null;
  }
}
