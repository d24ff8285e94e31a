/*
 * Registers itself with the root view's tree observer in the constructor, so watching starts at
 * once, and re-checks on each global layout. A single open flag means listeners hear only the
 * change from closed to open or back, not every layout. Listeners are called in the order they
 * were added, and one added later hears only later changes.
 */
package com.zallabex.aiiagephone.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Tells when the soft keyboard opens or closes, judged on every layout of the watched view's
 * window: the keyboard counts as open while the visible part of the window is more than a quarter
 * shorter than the root view.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = activityRootView.getRootView().getHeight();
        // Height of the window not visible, taken as the keyboard height; e.g. root 1920 with a
        // visible frame from 0 to 1100 gives 820, above the threshold of 480, so the keyboard
        // counts as open with 820.
        final int heightDiff = rootHeight - (r.bottom - r.top);
        int threshold = rootHeight / 4;
        // A root height of 0 (not yet laid out) never counts as open.
        if (!isSoftKeyboardOpened && rootHeight > 0 && heightDiff > threshold) {
            isSoftKeyboardOpened = true;
            notifyOnSoftKeyboardOpened(heightDiff);
        } else if (isSoftKeyboardOpened && heightDiff < threshold) {
            isSoftKeyboardOpened = false;
            notifyOnSoftKeyboardClosed();
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        // Nulls and duplicates are accepted; null entries are skipped when notifying, and a
        // duplicate is called once for each time it was added.
        listeners.add(listener);
    }

    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
