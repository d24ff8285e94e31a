/*
 * Maps a picker's gravity to its slide-in or slide-out animation resource.
 */
package com.zallabex.aiiagephone.views.customviews.pick_view;

import android.view.Gravity;

import com.zallabex.aiiagephone.R;

/**
 * Animation util
 */
public class PickerViewAnimateUtil {
    /**
     * Invalid animation
     */
    private static final int INVALID = -1;

    public static int getAnimationResource(int gravity, boolean isInAnimation) {

        int res = INVALID;
        // Only an exact BOTTOM or CENTER value matches, and both use the bottom slides. Any other
        // gravity, including combined flags, returns -1.
        switch (gravity) {
            case Gravity.BOTTOM:
                res = isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
            case Gravity.CENTER:
                res = isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
        }
        return res;
    }
}
