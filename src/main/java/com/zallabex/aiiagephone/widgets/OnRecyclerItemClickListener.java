/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks. Both touch hooks
 * feed every event to one gesture detector, which calls back into the inner listener. That
 * listener finds the item view under the finger, looks up its ViewHolder, and calls the abstract
 * onItemClick or onItemLongClick. Taps that land on a child view with its own click listener are
 * skipped, so the item click does not fire on top of the child's click. Long presses are not
 * filtered this way.
 */
package com.zallabex.aiiagephone.widgets;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetector;

    private RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    /**
     * Returning false lets the item views keep receiving the touch stream, so the detector only
     * watches and child buttons still get their own clicks.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        
    }

    /**
     * 是否触摸在item的子控件上
     */
    public static boolean isTouchOnChild(ViewGroup parent, MotionEvent event) {
        // Only the direct children of the item root are tested, one level deep. The first child
        // for which touchOn is true ends the loop.
        boolean isTouchChild = false;
        if (parent.getChildCount() >= 1) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (touchOn(child, event)) {
                    return true;
                }
            }
        }
        return isTouchChild;
    }

    /**
     * 判断触摸点是否落在设置了点击监听的View上
     */
    public static boolean touchOn(View view, MotionEvent event) {
        boolean isOnTouch = false;
        if (view.hasOnClickListeners()) {
            float x = event.getRawX();
            float y = event.getRawY();
            if (view != null) {
                int location[] = new int[2];
                view.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int right = left + view.getMeasuredWidth();
                int bottom = top + view.getMeasuredHeight();
                if (y >= top && y <= bottom && x >= left && x <= right) {
                    isOnTouch = true;
                }
            }
        }
        return isOnTouch;
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // getX/getY are relative to the RecyclerView, which is what findChildViewUnder
            // expects. The result is null when the tap falls between or outside items.
            View childRoot = recyclerView.findChildViewUnder(e.getX(), e.getY());
            //onTouch 在子View被点击时 也会触发 此处排除子View点击情况
            if (childRoot != null && !(childRoot instanceof ViewGroup && isTouchOnChild((ViewGroup) childRoot, e))) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childRoot);
                OnRecyclerItemClickListener.this.onItemClick(vh);
            }
            // Returns true even when no item click fired.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Long presses reach onItemLongClick even when the finger is on a clickable child.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                OnRecyclerItemClickListener.this.onItemLongClick(vh);
            }
        }
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);
}
