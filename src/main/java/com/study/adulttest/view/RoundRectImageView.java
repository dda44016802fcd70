/*
 * Clips every draw of the image view to a rounded rectangle over the view's full bounds. The
 * radius is set once from the display density.
 */
package com.study.adulttest.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners of 5dp.
 */
public class RoundRectImageView extends ImageView {

    private Path mPath = new Path();
    private RectF mRectF = new RectF();
    private float mRadius;

    public RoundRectImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 5dp in pixels, for example 15 at density 3.
        mRadius = 5 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // Rebuilt on every draw from the current size, so it follows layout changes. Padding is
        // not considered.
        mRectF.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CW);
        // Saving before the clip and restoring after it limits the clip to the image drawing, so
        // later drawing on the canvas is not clipped.
        int saveCount = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
