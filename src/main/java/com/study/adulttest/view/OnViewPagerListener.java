package com.study.adulttest.view;

/**
 * ViewPager 的监听接口
 */

public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放视图
     *
     * @param isNext
     * @param position
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中视图
     *
     * @param position
     */
    void onPageSelected(int position, boolean isBottom);
}
