/*
 * Wraps the three title bar views of an activity, so callers set the title and icons without
 * looking the views up. The views are found once, in the constructor.
 */
package com.study.adulttest.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.study.adulttest.R;

/**
 * Drives the shared title bar (layout/layout_title_bar) included in the activity's layout: left
 * icon, middle title, right icon.
 */
public class TitleBarUtils {
    private final ImageView mLeftImage;
    private final TextView mMiddleTitle;
    private final ImageView mRightImage;

    /**
     * Must run after the activity's content view is set. Otherwise findViewById returns null, and
     * every setter then fails on that null view.
     */
    public TitleBarUtils(Activity activity) {
        mLeftImage = activity.findViewById(R.id.iv_title_left);
        mMiddleTitle = activity.findViewById(R.id.tv_title_middle);
        mRightImage = activity.findViewById(R.id.iv_title_right);
    }

    public void setMiddleTitleText(String title) {
        mMiddleTitle.setText(title);
    }

    public void setMiddleTitleBold() {
        // Fake bold thickens the glyphs of the current font instead of switching to a bold
        // typeface. invalidate redraws the title with it.
        mMiddleTitle.getPaint().setFakeBoldText(true);
        mMiddleTitle.invalidate();
    }

    public void setLeftImageRes(int resId) {
        // Setting an icon also makes it visible, so the layout can keep it hidden until a caller
        // sets one.
        mLeftImage.setImageResource(resId);
        mLeftImage.setVisibility(View.VISIBLE);
    }

    public void setLeftImageListener(View.OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    public void setRightImageRes(int resId) {
        mRightImage.setImageResource(resId);
        mRightImage.setVisibility(View.VISIBLE);
    }

    public void setRightImageListener(View.OnClickListener listener) {
        mRightImage.setOnClickListener(listener);
    }
}
