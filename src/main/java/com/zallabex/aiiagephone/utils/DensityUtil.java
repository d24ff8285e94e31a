package com.zallabex.aiiagephone.utils;

import android.content.Context;

/**
 * Converts between dp and pixels with the screen density of the given context.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp to whole pixels, rounded to the nearest pixel: 10dp at density 1.5 gives 15.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
