// Working replacement of SmartRefreshLayout's container, as this app calls it: drag down at the top to refresh, drag up at the bottom to load more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_REFRESH = 1;
    private static final int DIRECTION_LOAD_MORE = -1;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    private final int mIndicatorHeight;
    private final ProgressBar mIndicator;
    private float mDownX;
    private float mDownY;
    private int mDirection = DIRECTION_NONE;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes reach FrameLayout only; none of the library's own layout attributes are read,
     * so settings made in XML have no effect here.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorHeight = DensityUtil.dp2px(60);
        // A plain indeterminate ProgressBar serves as both the refresh and the load-more
        // indicator, in place of the library's header and footer views; setOffset slides it along
        // with the content.
        mIndicator = new ProgressBar(context);
        mIndicator.setIndeterminate(true);
        mIndicator.setVisibility(GONE);
        int size = DensityUtil.dp2px(30);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        addView(mIndicator, params);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * Collapses at once; the library's finishRefresh can hold the header briefly first and has
     * overloads taking a delay or a success flag, which this replacement lacks.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            animateOffsetTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            animateOffsetTo(0);
        }
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        animateOffsetTo(mIndicatorHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        animateOffsetTo(-mIndicatorHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDirection = DIRECTION_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDirection == DIRECTION_NONE) {
                    mDirection = dragDirection(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDirection = DIRECTION_NONE;
                break;
        }
        return mDirection != DIRECTION_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoading) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDirection = DIRECTION_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDirection == DIRECTION_NONE) {
                    mDirection = dragDirection(ev);
                }
                if (mDirection != DIRECTION_NONE) {
                    float drag = (ev.getY() - mDownY - mDirection * mTouchSlop) / 2;
                    if (drag * mDirection < 0) {
                        drag = 0;
                    }
                    if (Math.abs(drag) > mIndicatorHeight * 2) {
                        drag = mDirection * mIndicatorHeight * 2;
                    }
                    setOffset(drag);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDirection;
                mDirection = DIRECTION_NONE;
                if (direction == DIRECTION_REFRESH && mOffset >= mIndicatorHeight) {
                    startRefresh();
                } else if (direction == DIRECTION_LOAD_MORE && -mOffset >= mIndicatorHeight) {
                    startLoadMore();
                } else {
                    animateOffsetTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private int dragDirection(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return DIRECTION_NONE;
        }
        if (dy > 0 && mRefreshListener != null && !canScroll(this, mDownX, mDownY, -1)) {
            return DIRECTION_REFRESH;
        }
        if (dy < 0 && mLoadMoreListener != null && !canScroll(this, mDownX, mDownY, 1)) {
            return DIRECTION_LOAD_MORE;
        }
        return DIRECTION_NONE;
    }

    private boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child == mIndicator || child.getVisibility() != VISIBLE) {
                    continue;
                }
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mIndicator) {
                child.setTranslationY(offset);
            }
        }
        if (offset == 0) {
            mIndicator.setVisibility(GONE);
        } else {
            mIndicator.setVisibility(VISIBLE);
            int size = mIndicator.getLayoutParams().height;
            float top = offset > 0 ? (offset - size) / 2 : getHeight() + (offset - size) / 2;
            mIndicator.setTranslationY(top);
        }
    }
}
