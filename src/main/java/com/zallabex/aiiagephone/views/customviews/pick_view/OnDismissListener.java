package com.zallabex.aiiagephone.views.customviews.pick_view;

/**
 * Interface definition for a callback to be invoked when a picker is dismissed.
 */
public interface OnDismissListener {
    /**
     * Callback method to be invoked when the picker is dismissed.
     */
    void onDismiss(Object o);
}
