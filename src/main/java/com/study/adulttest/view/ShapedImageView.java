/*
 * Draws its image clipped to a rounded rectangle or a circle by compositing an alpha mask over it.
 * init reads the mode and corner radius from XML and prepares a DST_IN paint. onLayout rebuilds
 * the mask whenever the bounds change. onDraw draws the image and then the mask, and skips the
 * mask until a layout has built it.
 */
package com.study.adulttest.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.study.adulttest.R;

import java.util.Arrays;

public class ShapedImageView extends ImageView {

  private static final int SHAPE_MODE_ROUND_RECT = 1;
  private static final int SHAPE_MODE_CIRCLE = 2;

  /**
   * 0, the default, draws like a plain ImageView; 1 is SHAPE_MODE_ROUND_RECT and 2 is
   * SHAPE_MODE_CIRCLE.
   */
  private int mShapeMode = 0;
  private Shape mShape;
  private Bitmap mMask;
  private Paint mPaint;
  private float mRadius = 0;

  public ShapedImageView(Context context) {
    super(context);
    init(null);
  }

  public ShapedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      // A hardware layer gives the view its own buffer, so the DST_IN mask clears only this view's
      // pixels and not what lies behind it.
      setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShapedImageView);
      // 索引 1：形状模式；索引 0：圆角半径
      mShapeMode = typedArray.getInt(R.styleable.ShapedImageView_siv_shape_mode, 0);
      mRadius = typedArray.getDimension(R.styleable.ShapedImageView_siv_corner_radius, 0);
      typedArray.recycle();
    }

    mPaint = new Paint();
    mPaint.setAntiAlias(true);
    mPaint.setFilterBitmap(true);
    mPaint.setColor(Color.BLACK);
    // DST_IN keeps existing pixels only where the drawn mask is opaque. The mask covers the whole
    // view and is clear outside the shape, so the shape's interior stays and the rest is cleared.
    mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (changed) {
      if (mShapeMode == SHAPE_MODE_CIRCLE) {
        // A circle uses half the shorter side; e.g. a 200 by 120 view gets a radius of 60.
        mRadius = Math.min(getWidth(), getHeight()) / 2f;
      }

      // The radii are fixed when the shape is first built; later size changes only resize it.
      if (mShape == null) {
        final float[] radii = new float[8];
        Arrays.fill(radii, mRadius);
        mShape = new RoundRectShape(radii, null, null);
      }
      mShape.resize(getWidth(), getHeight());
      // Each side is at least 1 because Bitmap.createBitmap rejects a zero width or height.
      // ALPHA_8 keeps only the coverage the mask needs.
      mMask = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
          Bitmap.Config.ALPHA_8);
      // The default paint fills the shape opaque and leaves the rest of the bitmap transparent.
      mShape.draw(new Canvas(mMask), new Paint(Paint.ANTI_ALIAS_FLAG));
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int sc = canvas.getSaveCount();
    canvas.save();
    super.onDraw(canvas);
    if (mShapeMode == SHAPE_MODE_ROUND_RECT || mShapeMode == SHAPE_MODE_CIRCLE) {
      // mMask is set in the same layout block as mShape, so a non-null shape means a mask exists.
      if (mShape != null) {
        canvas.drawBitmap(mMask, 0, 0, mPaint);
      }
    }
    canvas.restoreToCount(sc);
  }
}
