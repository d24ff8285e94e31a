/*
 * Turns touch events on a view into swipe directions (left, right, up or down) and reports them to
 * a DirectionChange callback. onTouch passes each event to a GestureDetector that calls back into
 * this object. During a drag, onScroll picks the axis and direction and calls onDirectionChange
 * only when the direction differs from the last reported one and more than 200 ms have passed. A
 * single tap calls onStop and clears the last reported direction. PRE_DIRECTION, CURRENT_DIRECTION
 * and pre_time are static, so every instance shares them.
 */
package com.zallabex.aiiagephone.utils;

import android.app.Activity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class ControlListerner implements View.OnTouchListener,
        GestureDetector.OnGestureListener {

    /**
     * Holds the last direction sent to onDirectionChange; -1 means none has been sent since class
     * load or the last single tap.
     */
    public static int PRE_DIRECTION = -1; // 上一次移动方向
    public static int CURRENT_DIRECTION = -1; // 当前移动方向
    public static int MOVE_TO_LEFT = 0;
    public static int MOVE_TO_RIGHT = MOVE_TO_LEFT + 1;
    public static int MOVE_TO_UP = MOVE_TO_RIGHT + 1;
    public static int MOVE_TO_DOWN = MOVE_TO_UP + 1;
    /**
     * Set at class load and then only when a direction change is reported; it is the start of the
     * 200 ms throttle window.
     */
    public static long pre_time = System.currentTimeMillis();

    GestureDetector mGestureDetector;
    /**
     * Kept between onScroll calls, so a drag whose ratio is ambiguous keeps the axis chosen
     * earlier.
     */
    private boolean isUpAndDown = false; // false为水平滑动,true为垂直滑动

    public long COMMAND_INTERVAL = 400000;

    /**
     * Only this constructor sets dc; with the one-argument form dc stays null and no callbacks
     * fire.
     */
    public ControlListerner(Activity context, DirectionChange dc) {
        this(context);
        this.dc = dc;
    }

    public ControlListerner(Activity context) {
        mGestureDetector = new GestureDetector(context, this);
    }

    DirectionChange dc;

    /**
     * Callback for direction codes; the values 0 to 3 match the class's MOVE_TO_ constants.
     */
    public interface DirectionChange {
        int MOVE_TO_LEFT = 0, MOVE_TO_RIGHT = 1, MOVE_TO_UP = 2, MOVE_TO_DOWN = 3;
        int MOVE_TO_STOP = 4;
        int PRE_DIRECTION = -1; // 上一次移动方向
        int CURRENT_DIRECTION = -1; // 当前移动方向
        void onDirectionChange(int preDirection, int currentDirection);

        /**
         * 单击抬起时调用此方法
         *
         * @param preDirection     最后记录的上一次方向
         * @param currentDirection 最后记录的当前滑动方向
         */
        void onStop(int preDirection, int currentDirection);
    }

    /**
     * Returns true when the detector consumed the event. Otherwise an ACTION_UP resets the axis to
     * horizontal, and false is returned.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (mGestureDetector.onTouchEvent(event))
            return true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_UP:
                endGesture();
                break;

        }
        return false;
    }

    private void endGesture() {
        isUpAndDown = false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Log.d("ConversationFragment", "onDown");
        // Returning true makes onTouch consume ACTION_DOWN, so the view keeps receiving the rest
        // of the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Log.d("ConversationFragment", "onLongPress");
    }

    /**
     * The axis switches only when one distance is more than twice the other. For example,
     * distanceX = -30 and distanceY = 10 gives 3 > 2, so the drag is horizontal. A zero distanceY
     * gives Infinity, which means horizontal; both zero gives NaN and leaves the axis unchanged.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // 判断为水平还是垂直
        if (Math.abs(distanceX) / Math.abs(distanceY) > 2) {
            isUpAndDown = false;
        } else if (Math.abs(distanceY) / Math.abs(distanceX) > 2) {
            isUpAndDown = true;
        }
        // These compare the whole drag, from the down point e1 to the current point e2, not just
        // the latest step.
        boolean isRight = ((e2.getX() - e1.getX()) > 0) ? true : false;
        boolean isDown = ((e2.getY() - e1.getY()) > 0) ? true : false;
        String xx_label = "向左", yy_label = "向上";
        if (isRight)
            xx_label = "向右";
        if (isDown)
            yy_label = "向下";
        if (isUpAndDown) {
            // distanceY is the previous position minus the current one, so a negative value means
            // this step moved down. Down needs both the total and the step to point down; anything
            // else counts as up.
            if (isDown && distanceY < 0) {
                CURRENT_DIRECTION = MOVE_TO_DOWN;
            } else {

                CURRENT_DIRECTION = MOVE_TO_UP;
            }

            Log.d("a", "上下滑动--" + yy_label + "   " + distanceY);
        } else {
            // Same rule on the horizontal axis: right needs both the total drag and the latest
            // step to point right.
            if (isRight && distanceX < 0) {
                CURRENT_DIRECTION = MOVE_TO_RIGHT;
            } else {
                CURRENT_DIRECTION = MOVE_TO_LEFT;
            }

            Log.d("a", "左右滑动--" + xx_label + "  " + distanceX);

        }
        long current_time = System.currentTimeMillis();
        // Example: LEFT reported at t=1000, then RIGHT seen at t=1150, is skipped; RIGHT seen at
        // t=1250 is reported. A repeat of the same direction is never reported.
        if ((PRE_DIRECTION == -1 || PRE_DIRECTION != CURRENT_DIRECTION)
                && dc != null && current_time - pre_time > 200) {
            dc.onDirectionChange(PRE_DIRECTION, CURRENT_DIRECTION);
            PRE_DIRECTION = CURRENT_DIRECTION;
            pre_time = System.currentTimeMillis();
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        Log.d("ConversationFragment", "onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The last values go to onStop, and PRE_DIRECTION is cleared so the next swipe reports
        // even if it repeats the direction. CURRENT_DIRECTION keeps its value.
        if (dc != null) {
            dc.onStop(PRE_DIRECTION, CURRENT_DIRECTION);
            PRE_DIRECTION = -1;
        }
        return true;
    }

}
