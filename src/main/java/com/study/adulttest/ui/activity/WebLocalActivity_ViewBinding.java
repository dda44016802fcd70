/*
 * Binds the one content container of a WebLocalActivity to its field and clears it on unbind,
 * throwing if unbind is called a second time.
 */
package com.study.adulttest.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class WebLocalActivity_ViewBinding implements Unbinder {
    private WebLocalActivity target;
    public WebLocalActivity_ViewBinding(WebLocalActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    public WebLocalActivity_ViewBinding(WebLocalActivity target, View source) {
        this.target = target;
        // fl_MainContent is found by the id fl_ttad. Binding throws if that view is missing or is
        // not a FrameLayout.
        target.fl_MainContent = Utils.findRequiredViewAsType(source, R.id.fl_ttad, "field 'fl_MainContent'", FrameLayout.class);
    }
    @Override
    public void unbind() {
        WebLocalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.fl_MainContent = null;
    }
}
