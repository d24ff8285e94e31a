/*
 * Floating view the user can drag inside its parent, which snaps to a side edge on release. Each
 * move shifts the view by the change in raw screen coordinates since the previous event. That
 * shift is clamped horizontally to the screen width and vertically to the parent's height. On
 * release, a total travel of 20 px or less counts as a tap and goes to the superclass. Otherwise
 * the view animates to 30 px from the left or right screen edge, depending on which half of the
 * screen the finger lifted in. A layout listener, registered on attach and removed on detach,
 * pulls the view back up if the parent becomes shorter than its current position allows.
 */
package com.zallabex.aiiagephone.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

public class DragRaisedView extends WordImageView {

    /**
     * Raw position of the previous event, used so that each move adds only the change since then.
     */
    private int lastX;
    private int lastY;
    private boolean isDrag;
    private ViewGroup parent;
    /**
     * Read once at construction from the default display, so a later change in display width is
     * not picked up.
     */
    private int screenWidth;
    private int screenWidthHalf;
    private Context context;
    /**
     * Press position, used only to measure total travel at release.
     */
    private int downX;
    private int downY;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public DragRaisedView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DragRaisedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DragRaisedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();

    }

    private void init() {
        // Casts the context to AppCompatActivity, so creating this view with any other kind of
        // context throws ClassCastException.
        screenWidth = ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getWidth();
        screenWidthHalf = screenWidth / 2;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching without a ViewGroup parent throws, because both dragging and the layout
        // listener need the parent's measured height.
        if (getParent() != null && getParent() instanceof ViewGroup) {
            parent = (ViewGroup) getParent();
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Example: a parent 1000 px tall and a view 200 px tall give maxY 800; a view
                    // left at y 900 after a layout change is moved to 800. Only the bottom bound
                    // is corrected, and x is not touched.
                    float maxY = parent.getMeasuredHeight() - getMeasuredHeight();
                    if (getY() > maxY) {
                        setY(maxY);
                    }
                }
            };
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } else {
            throw new IllegalArgumentException("must have a viewgroup parent");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (layoutListener != null) {
            // Removing the listener here ties its lifetime to attachment, so a later re-attach
            // registers a fresh one.
            getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // Masking drops the pointer index, so secondary-pointer actions match no case and skip
        // straight to the return.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Stops the parent from intercepting this gesture, so an enclosing scroll
                // container cannot take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                downX = rawX;
                downY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                isDrag = true;
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                // Example: view at x 100 and a finger moving from raw x 300 to 320 give dx 20 and
                // curX 120.
                float curX = getX() + (float) dx;
                float curY = getY() + (float) dy;
                // 在可移动区域移动
                if (curX < 0) {
                    curX = 0;
                } else if (curX > screenWidth - getWidth()) {
                    curX = screenWidth - getWidth();
                }
                // Example: a parent 1000 px tall and a view 200 px tall hold curY within 0 to 800.
                curY = Math.min(Math.max((float) 0, curY), parent.getMeasuredHeight() - getMeasuredHeight());
                setX(curX);
                setY(curY);
                // Without this update, each move would add the full travel since the press instead
                // of the latest step.
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                int dxa = rawX - downX;
                int dyb = rawY - downY;
                // Straight-line distance from the press point; a 12 by 16 px travel gives exactly
                // 20 and still counts as a tap, even though the view has already moved by that
                // much.
                int distance = (int) Math.sqrt(dxa * dxa + dyb * dyb);
                if (distance <= 20) {
                    isDrag = false;
                    break;
                }
                // 弹回屏幕边缘
                if (isDrag) {
                    // Clears the pressed state by hand, because a drag returns without passing
                    // this release to the superclass.
                    setPressed(false);
                    // The side is chosen by where the finger lifted, not by where the view's
                    // center is.
                    if (rawX >= screenWidthHalf) {
                        // xBy moves relative to the current x so the right edge ends 30 px from
                        // the screen edge: on a 1080 px screen, a 200 px view at x 600 moves by
                        // 250 to x 850.
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(300)
                                .xBy(screenWidth - 30 - getWidth() - getX()).start();
                    } else {
                        // Animates x straight to 30, matching the 30 px gap used on the right.
                        ObjectAnimator oa = ObjectAnimator.ofFloat(DragRaisedView.this, "x",getX(),30);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(300);
                        oa.start();

                    }
                }

                break;
        }
        // A drag consumes the event without calling super, so no click fires; the press, taps and
        // secondary actions go through the superclass.
        return isDrag || super.onTouchEvent(event);
    }

}
