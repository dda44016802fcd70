/*
 * Draws a progress ring and its centre text in onDraw. setProgress and setText store a value and
 * call invalidate so the view redraws. Paints are built once in init from the display density, so
 * strokes and text scale with the screen.
 */
package com.study.adulttest.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top by the progress (0 to 100), with a text in its centre.
 */
public class CircularProgressView extends View {

    private Paint mBackPaint;
    private Paint mProgressPaint;
    private Paint mTextPaint;
    private RectF mRectF = new RectF();

    /**
     * Read as a percent of the full circle; it is not clamped here.
     */
    private int mProgress;
    private String mText = "";

    public CircularProgressView(Context context) {
        super(context);
        init();
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;

        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setStyle(Paint.Style.STROKE);
        // 8dp, for example 24 pixels at density 3. The progress stroke uses the same width, so
        // both rings line up.
        mBackPaint.setStrokeWidth(8 * density);
        mBackPaint.setColor(Color.parseColor("#E6E6E6"));

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(8 * density);
        // Round caps give both ends of the progress arc a rounded end.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#3C8CFF"));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 22sp, which scales with the user's font size setting.
        mTextPaint.setTextSize(22 * scaledDensity);
        mTextPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The stroke is centred on the arc, so half of it is kept inside the view.
        float radius = (Math.min(width, height) - mBackPaint.getStrokeWidth()) / 2f;
        mRectF.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
        // -90 starts the arc at twelve o'clock. For example, progress 25 sweeps 90 degrees
        // clockwise to three o'clock.
        canvas.drawArc(mRectF, -90, 360f * mProgress / 100, false, mProgressPaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative and descent is positive, so this baseline centres the text's glyph
        // box vertically on cy.
        float baseline = cy - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mText, cx, baseline, mTextPaint);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }
}
