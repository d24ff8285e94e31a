/*
 * Button that repeats a callback while held. On press it starts a thread that calls
 * onContinuedClick every 400 ms until release or cancel, and the release itself triggers
 * onClickUp. The volatile isUp flag is the only state shared between the UI thread and that loop.
 * Every event is still passed on to Button afterwards, so ordinary click handling keeps working.
 */
package com.zallabex.aiiagephone.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class ContinuedButton extends Button{
    /**
     * Pause in milliseconds between repeats; the first call fires at once on press, so a
     * one-second hold gives calls at about 0, 400 and 800 ms.
     */
    private static final int DEFAULT_LOOP_INTERVAL = 400;
    private volatile boolean isUp = true;
    /**
     * Must be set before the first touch, because both the press and release branches call it
     * without a null check.
     */
    private OnContinuedClickListener listener;
    /**
     * Separate from View's own clickable state; the setClickable override writes only this field.
     */
    private boolean clickable = true;

    public ContinuedButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    public ContinuedButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    public ContinuedButton(Context context)
    {
        super(context);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // When this is false, no loop starts and the listener is not called, but the event still
        // reaches Button.onTouchEvent below.
        if(clickable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isUp = false;
                    // The repeat loop runs on its own thread, so onContinuedClick is not called on
                    // the UI thread. It stops once ACTION_UP or ACTION_CANCEL sets isUp.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // isUp is read only before each call: a release during the sleep ends
                            // the loop with no further call, but a release between the check and
                            // the call still lets that one call run.
                            while (!isUp) {
                                listener.onContinuedClick();
                                try {
                                    Thread.sleep(DEFAULT_LOOP_INTERVAL);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    isUp = true;
                    listener.onClickUp();
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnContinuedClickListener(OnContinuedClickListener onContinuedClickListener) {
        this.listener = onContinuedClickListener;
    }

    @Override
    public void setClickable(boolean clickable) {
        // Does not call super, so View's own clickable flag is left unchanged and only the repeat
        // behavior is switched.
        this.clickable = clickable;
    }

    public interface OnContinuedClickListener {

        void onContinuedClick();
        void onClickUp();
    }
}
