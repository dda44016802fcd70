package com.study.adulttest.utils;

import android.content.res.Resources;

public class DimenUtil {

    /**
     * sp to pixels on this device's screen and font scale.
     */
    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
