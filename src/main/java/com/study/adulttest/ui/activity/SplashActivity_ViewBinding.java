/*
 * Binds SplashActivity's mSplashContainer field to the FrameLayout with id fl_ad and clears it
 * again on unbind. The one-argument constructor searches the activity's whole window, starting
 * from its decor view.
 */
package com.study.adulttest.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.study.adulttest.R;

public class SplashActivity_ViewBinding implements Unbinder {

    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity splashActivity) {
        this(splashActivity, splashActivity.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity splashActivity, View view) {
        this.target = splashActivity;
        splashActivity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.fl_ad, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity splashActivity = this.target;
        if (splashActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the field means a second unbind call hits the exception above
        // instead of clearing the field again.
        this.target = null;
        splashActivity.mSplashContainer = null;
    }
}
