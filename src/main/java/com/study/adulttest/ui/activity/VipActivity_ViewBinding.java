/*
 * Attaches the views of a VipActivity layout to the activity's fields, wires their click handlers,
 * and undoes both on unbind. The constructor looks up each required view under the given root,
 * casts it to the declared widget type and stores it on the target. Five clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. The three plan rows
 * and flView send clicks to onViewClicked, and tv_gmxz sends them to btn_Login_Click. Once unbind
 * has run, the target holds no view references and a second unbind throws.
 */
package com.study.adulttest.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.study.adulttest.R;

/**
 * 会员
 */
public class VipActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, which also marks this binding
     * as spent.
     */
    private VipActivity target;
    /**
     * These five fields each keep one clickable view, so that unbind can remove the listener set
     * on it. Only views that get a listener are stored here.
     */
    private View view2131296540;
    private View view2131296545;
    private View view2131296565;
    private View view2131296445;
    private View view2131297032;

    /**
     * Uses the window's decor view as the search root. The activity's content view must already be
     * set, or the required lookups throw.
     */
    public VipActivity_ViewBinding(VipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is a required one. A missing id therefore throws during binding instead of
     * leaving a field null, and a view of the wrong widget class also throws when it is cast.
     */
    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;
        View view;
        // The local view is reused for each clickable lookup. Each result is copied into its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.ll_forever, "field 'll_forever' and method 'onViewClicked'");
        target.ll_forever = Utils.castView(view, R.id.ll_forever, "field 'll_forever'", LinearLayout.class);
        view2131296540 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap on a plan does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The three plan rows and flView share onViewClicked, so that method has to tell
                // them apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_month, "field 'll_month' and method 'onViewClicked'");
        target.ll_month = Utils.castView(view, R.id.ll_month, "field 'll_month'", LinearLayout.class);
        view2131296545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_year, "field 'll_year' and method 'onViewClicked'");
        target.ll_year = Utils.castView(view, R.id.ll_year, "field 'll_year'", LinearLayout.class);
        view2131296565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Price and label text views get no listener, so they are not stored here for unbind.
        target.tv_forever_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_forever_vip_price, "field 'tv_forever_vip_price'", TextView.class);
        target.tv_forever_vip_old_price = Utils.findRequiredViewAsType(source, R.id.tv_forever_vip_old_price, "field 'tv_forever_vip_old_price'", TextView.class);
        target.tv_year_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_year_vip_price, "field 'tv_year_vip_price'", TextView.class);
        target.tv_year_vip_old_price = Utils.findRequiredViewAsType(source, R.id.tv_year_vip_old_price, "field 'tv_year_vip_old_price'", TextView.class);
        // flView is cast to LinearLayout, and binding throws if the element with this id is
        // another type.
        view = Utils.findRequiredView(source, R.id.fl_view, "field 'flView' and method 'onViewClicked'");
        target.flView = Utils.castView(view, R.id.fl_view, "field 'flView'", LinearLayout.class);
        view2131296445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_month_vip_old_price = Utils.findRequiredViewAsType(source, R.id.tv_month_vip_old_price, "field 'tv_month_vip_old_price'", TextView.class);
        target.tv_forver_text = Utils.findRequiredViewAsType(source, R.id.tv_forver_text, "field 'tv_forver_text'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_hy_type = Utils.findRequiredViewAsType(source, R.id.tv_hy_type, "field 'tv_hy_type'", TextView.class);
        target.tv_forever_now_price_text = Utils.findRequiredViewAsType(source, R.id.tv_forever_now_price_text, "field 'tv_forever_now_price_text'", TextView.class);
        target.tv_year_now_price_text = Utils.findRequiredViewAsType(source, R.id.tv_year_now_price_text, "field 'tv_year_now_price_text'", TextView.class);
        target.tv_month_now_price_text = Utils.findRequiredViewAsType(source, R.id.tv_month_now_price_text, "field 'tv_month_now_price_text'", TextView.class);
        target.tv_year_text = Utils.findRequiredViewAsType(source, R.id.tv_year_text, "field 'tv_year_text'", TextView.class);
        target.tv_month_text = Utils.findRequiredViewAsType(source, R.id.tv_month_text, "field 'tv_month_text'", TextView.class);
        target.tv_month_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_month_vip_price, "field 'tv_month_vip_price'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        // The id, not the field name, drives each lookup: rl_Alipay is found by rl_alipay,
        // img_wechat_pay by img_wx_zf and tv_purchase by tv_gm.
        target.rl_Alipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rl_Alipay'", RelativeLayout.class);
        target.rl_wechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
        target.img_wechat_pay = Utils.findRequiredViewAsType(source, R.id.img_wx_zf, "field 'img_wechat_pay'", ImageView.class);
        target.img_zfb_zf = Utils.findRequiredViewAsType(source, R.id.img_zfb_zf, "field 'img_zfb_zf'", ImageView.class);
        target.tv_purchase = Utils.findRequiredViewAsType(source, R.id.tv_gm, "field 'tv_purchase'", TextView.class);
        // This is the only clickable view that goes to btn_Login_Click instead of onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_gmxz, "field 'tv_gmxz' and method 'btn_Login_Click'");
        target.tv_gmxz = Utils.castView(view, R.id.tv_gmxz, "field 'tv_gmxz'", TextView.class);
        view2131297032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_Login_Click(p0);
            }
        });
    }
    @Override
    public void unbind() {
        VipActivity target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails loudly here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before anything else is what lets the guard above catch the next
        // call.
        this.target = null;

        // Nulling every bound field releases the views even while the activity object itself is
        // still referenced.
        target.ll_forever = null;
        target.ll_month = null;
        target.ll_year = null;

        target.tv_forever_vip_price = null;
        target.tv_forever_vip_old_price = null;
        target.tv_year_vip_price = null;
        target.tv_year_vip_old_price = null;
        target.flView = null;
        target.tv_month_vip_old_price = null;
        target.tv_forver_text = null;
        target.tv_price = null;
        target.tv_hy_type = null;
        target.tv_forever_now_price_text = null;
        target.tv_year_now_price_text = null;
        target.tv_month_now_price_text = null;
        target.tv_year_text = null;
        target.tv_month_text = null;
        target.tv_month_vip_price = null;
        target.img_back = null;
        target.rl_Alipay = null;
        target.rl_wechat = null;
        target.img_wechat_pay = null;
        target.img_zfb_zf = null;
        target.tv_purchase = null;
        target.tv_gmxz = null;

        // Each anonymous listener captured the final target. Removing the listeners drops those
        // references to the activity.
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131296545.setOnClickListener(null);
        view2131296545 = null;
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
        view2131296445.setOnClickListener(null);
        view2131296445 = null;
        view2131297032.setOnClickListener(null);
        view2131297032 = null;
    }
}
