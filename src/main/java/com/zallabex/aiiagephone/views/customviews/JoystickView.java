/*
 * Draws a circular joystick: a base and a knob, taken from bitmap attributes or painted as
 * circles. The knob is clamped to the base circle, and the view reports angle and strength to one
 * listener and a four-way direction to another. A press starts a worker thread that posts both
 * reports to the UI thread every mLoopInterval ms; release or cancel interrupts it, recenters the
 * knob and sends a final report. Separately, a Handler fires a multi-touch long-press listener
 * when a second finger stays down for twice the system long-press timeout without ten move events.
 * Every touch event moves the knob bitmap's rect and redraws.
 */
package com.zallabex.aiiagephone.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zallabex.aiiagephone.R;

public class JoystickView extends View implements Runnable {
    private static final int DEFAULT_COLOR = 0xff000000;
    private static final int DEFAULT_BACKGROUND_COLOR = 0x00000000;
    private static final int DEFAULT_SIZE = 170;
    private static final int DEFAULT_WIDTH_BORDER = 3;
    //按钮坐标
    private int mPosX = 0;
    private int mPosY = 0;
    //控件中心点
    private int mCenterX = 0;
    private int mCenterY = 0;

    private int mButtonRadius;//Pointer radius
    private int mBorderRadius;// JoyStick View range radius
    private static final double RATIO_SIZE_BUTTON = 0.25d;//Pointer radius ratio
    private static final double RATIO_SIZE_BORDER = 0.75d;
    private static final int DEFAULT_LOOP_INTERVAL = 400; // 400 ms
    /**
     * Number of move events allowed while two fingers are down before the pending long press is
     * cancelled.
     */
    private static final int MOVE_TOLERANCE = 10;
    
    private Paint mPaintCircleButton;
    private Paint mPaintCircleBorder;
    private Paint mPaintBackground;
    private Paint mPaintBitmap;

    /**
     * A null bitmap means the matching part is painted as a circle instead.
     */
    private Bitmap bitmapNormalBackGround = null;
    private Bitmap bitmapPressBackGround = null;
    private Bitmap bitmapButton = null;
    private Rect mDestBackRect;
    private Rect mSrcBackRect;
    /**
     * The source rects cover the whole bitmap; the destination rects are computed in onSizeChanged
     * and RefreshButtonRect.
     */
    private Rect mDestRect;
    private Rect mSrcRect;

    private long mLoopInterval = DEFAULT_LOOP_INTERVAL;
    private OnMoveListener mCallback;
    private OnTouchDirectionListener onTouchDirectionCallBack;
    private OnMultipleLongPressListener mOnMultipleLongPressListener;
    /**
     * Starts out as an unstarted thread so that interrupt on release or detach always has an
     * object; each ACTION_DOWN replaces it.
     */
    private Thread mThread = new Thread(this);

    /**
     * Created with no looper argument, so it posts to the thread that built the view.
     */
    private final Handler mHandlerMultipleLongPress = new Handler();
    private Runnable mRunnableMultipleLongPress;
    private int mMoveTolerance;

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int buttonColor, borderColor, backgroundColor;
        int borderWidth;
        int resPress, resNormal, resButton;
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.JoystickView, 0, 0
        );//获取控件的基本属性
        try {
            // Indices 0 to 6 follow styleable order; unset colors default to opaque black, except
            // the background, which defaults to fully transparent; unset border width is 3 px;
            // resource ids default to 0, meaning none.
            buttonColor = styledAttributes.getColor(0, DEFAULT_COLOR);
            borderColor = styledAttributes.getColor(1, DEFAULT_COLOR);
            backgroundColor = styledAttributes.getColor(2, DEFAULT_BACKGROUND_COLOR);
            borderWidth = styledAttributes.getDimensionPixelSize(3, DEFAULT_WIDTH_BORDER);
            resPress = styledAttributes.getResourceId(4, 0);
            resNormal = styledAttributes.getResourceId(5, 0);
            resButton = styledAttributes.getResourceId(6, 0);
        } finally {
            styledAttributes.recycle();
        }
        if (resPress != 0)
            bitmapPressBackGround = ((BitmapDrawable) getContext().getResources().getDrawable(resPress)).getBitmap();
        if (resNormal != 0) {
            bitmapNormalBackGround = ((BitmapDrawable) getContext().getResources().getDrawable(resNormal)).getBitmap();
            mSrcBackRect = new Rect(0, 0, bitmapNormalBackGround.getWidth(), bitmapNormalBackGround.getHeight());
        }
        if (resButton != 0) {
            bitmapButton = ((BitmapDrawable) getContext().getResources().getDrawable(resButton)).getBitmap();
            mSrcRect = new Rect(0, 0, bitmapButton.getWidth(), bitmapButton.getHeight());
        }

        mPaintCircleButton = new Paint();
        mPaintCircleButton.setAntiAlias(true);
        mPaintCircleButton.setColor(buttonColor);
        mPaintCircleButton.setStyle(Paint.Style.FILL);

        mPaintCircleBorder = new Paint();
        mPaintCircleBorder.setAntiAlias(true);
        mPaintCircleBorder.setColor(borderColor);
        mPaintCircleBorder.setStyle(Paint.Style.STROKE);
        mPaintCircleBorder.setStrokeWidth(borderWidth);

        mPaintBackground = new Paint();
        mPaintBackground.setAntiAlias(true);
        mPaintBackground.setColor(backgroundColor);
        mPaintBackground.setStyle(Paint.Style.FILL);

        mPaintBitmap = new Paint();
        mPaintBitmap.setAntiAlias(true);
        mPaintBitmap.setFilterBitmap(true);
        mPaintBitmap.setDither(true);

        // The listener is checked when the runnable fires, so one set after scheduling still
        // receives the call.
        mRunnableMultipleLongPress = new Runnable() {
            public void run() {
                if (mOnMultipleLongPressListener != null)
                    mOnMultipleLongPressListener.onMultipleLongPress();
            }
        };
    }

    public JoystickView(Context context) {
        this(context, null);
    }

    public JoystickView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmapNormalBackGround != null)
            canvas.drawBitmap(bitmapNormalBackGround, mSrcBackRect, mDestBackRect, mPaintBitmap);
        else {
            // Without a base bitmap, a filled circle and a stroked border are drawn on the same
            // radius.
            canvas.drawCircle(mCenterX, mCenterY, mBorderRadius, mPaintBackground);
            canvas.drawCircle(mCenterX, mCenterY, mBorderRadius, mPaintCircleBorder);
        }
        // The knob bitmap follows mDestRect, which RefreshButtonRect keeps centered on the knob;
        // otherwise a circle is painted at mPosX, mPosY.
        if (bitmapButton != null)
            canvas.drawBitmap(bitmapButton, mSrcRect, mDestRect, mPaintBitmap);
        else
            canvas.drawCircle(mPosX, mPosY, mButtonRadius, mPaintCircleButton);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        mCenterX = mPosX = getWidth() / 2;
        mCenterY = mPosY = getHeight() / 2;
        int d = Math.min(w, h);
        // The half-size is integer-divided first: the default 170 gives 85, so the knob radius is
        // 21 (from 21.25) and the clamp radius is 63 (from 63.75).
        mButtonRadius = (int) (d / 2 * RATIO_SIZE_BUTTON);
        mBorderRadius = (int) (d / 2 * RATIO_SIZE_BORDER);
        if (mSrcBackRect != null) {
            // The base bitmap keeps its native size, centered in the view.
            int left = this.getWidth() / 2 - mSrcBackRect.width() / 2;
            int top = this.getHeight() / 2 - mSrcBackRect.height() / 2;
            mDestBackRect = new Rect(left, top, left + mSrcBackRect.width(), top + mSrcBackRect.height());
        }
        if (mSrcRect != null) {
            // Right after a resize the knob sits at the center, so its rect is centered there.
            int left = mPosX - mSrcRect.width() / 2;
            int top = mPosY - mSrcRect.height() / 2;
            mDestRect = new Rect(left, top, left + mSrcRect.width(), top + mSrcRect.height());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square at the smaller side; an unspecified side counts as 170 px.
        int d = Math.min(measure(widthMeasureSpec), measure(heightMeasureSpec));
        setMeasuredDimension(d, d);
    }

    private int measure(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED)
            result = DEFAULT_SIZE;
        else
            result = MeasureSpec.getSize(measureSpec);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mPosX = (int) event.getX();
        mPosY = (int) event.getY();
        double abs = Math.sqrt((mPosX - mCenterX) * (mPosX - mCenterX)
                + (mPosY - mCenterY) * (mPosY - mCenterY));
        // Clamps to the base circle along the same ray: center (85,85), radius 63, touch (211,85)
        // gives abs 126 and mPosX = 126*63/126 + 85 = 148.
        if (abs > mBorderRadius) {
            mPosX = (int) ((mPosX - mCenterX) * mBorderRadius / abs + mCenterX);
            mPosY = (int) ((mPosY - mCenterY) * mBorderRadius / abs + mCenterY);
        }

        // After the reset the position equals the center, so the final onMove sees atan2(0,0) = 0
        // and strength 0, then center is reported.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            resetButtonPosition();
            mThread.interrupt();
            if (mCallback != null) {
                mCallback.onMove(getAngle(), getStrength());
            }
            if (onTouchDirectionCallBack != null)
                onTouchDirectionCallBack.onTouchDirection(TouchDirection.center);
        }

        // A press replaces any running worker and sends both reports at once; later moves are
        // reported only by the worker.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mThread != null && mThread.isAlive()) {
                mThread.interrupt();
            }
            mThread = new Thread(this);
            mThread.start();
            if (mCallback != null) {
                mCallback.onMove(getAngle(), getStrength());
            }
            if (onTouchDirectionCallBack != null)
                onTouchDirectionCallBack.onTouchDirection(getDirection());
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Each move counts down from 10; the tenth cancels the pending long press. Later
                // moves push the count below zero, where nothing more happens.
                mMoveTolerance--;
                if (mMoveTolerance == 0) {
                    mHandlerMultipleLongPress.removeCallbacks(mRunnableMultipleLongPress);
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // 第二个按键被按住
                if (event.getPointerCount() == 2) {
                    mHandlerMultipleLongPress.postDelayed(mRunnableMultipleLongPress, ViewConfiguration.getLongPressTimeout() * 2);
                    mMoveTolerance = MOVE_TOLERANCE;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // 第二个按键被放开
                if (event.getPointerCount() == 2) {
                    mHandlerMultipleLongPress.removeCallbacks(mRunnableMultipleLongPress);
                }
                break;
        }
        // Moves the knob bitmap to the clamped or reset position before the redraw.
        RefreshButtonRect();
        invalidate();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        mThread.interrupt();
        super.onDetachedFromWindow();
    }

    private int getAngle() {
        // Center minus pointer flips screen y so that angles run counterclockwise from the right;
        // the result lies in 0..359.
        int ag = (int) Math.toDegrees(Math.atan2((mCenterY - mPosY), (mPosX - mCenterX)));
        return ag < 0 ? (ag + 360) : ag; // [0 ; 360[
    }

    private int getStrength() {
        // Percentage of the clamp radius, at most 100 after clamping: 31 px with a radius of 63
        // gives 49.
        return (int) (100 * Math.sqrt((mPosX - mCenterX)
                * (mPosX - mCenterX) + (mPosY - mCenterY)
                * (mPosY - mCenterY))
                / mBorderRadius);
    }

    public void resetButtonPosition() {
        mPosX = mCenterX;
        mPosY = mCenterY;
        // Keeps the knob bitmap's rect in step with the reset position.
        RefreshButtonRect();
    }

    /**
     * These color and width setters affect only the painted circles and have no visible effect
     * where bitmaps are drawn.
     */
    public void setButtonColor(@ColorInt int color) {
        mPaintCircleButton.setColor(color);
        invalidate();
    }

    public void setBorderColor(@ColorInt int color) {
        mPaintCircleBorder.setColor(color);
        invalidate();
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        mPaintBackground.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        mPaintCircleBorder.setStrokeWidth(width);
        invalidate();
    }

    public void setOnMoveListener(OnMoveListener l) {
        setOnMoveListener(l, DEFAULT_LOOP_INTERVAL);
    }

    public void setRefreshInterval(long loopInterval) {
        mLoopInterval = loopInterval;
    }

    /**
     * The interval is shared with the direction listener, so whichever setter runs last decides
     * the worker's tick.
     */
    public void setOnMoveListener(OnMoveListener l, int loopInterval) {
        mCallback = l;
        mLoopInterval = loopInterval;
    }

    public void setOnMultiLongPressListener(OnMultipleLongPressListener l) {
        mOnMultipleLongPressListener = l;
    }

    public enum TouchDirection {
        center,
        up,
        down,
        left,
        right;

        public static boolean isHorizontal(TouchDirection tempTouchDirction) {
            return tempTouchDirction == TouchDirection.left || tempTouchDirction == TouchDirection.right;
        }


        public static boolean isVertical(TouchDirection tempTouchDirction) {
            return tempTouchDirction == TouchDirection.up || tempTouchDirction == TouchDirection.down;
        }
    }

    private TouchDirection getDirection() {
        TouchDirection tempTouchDirection;
        int nowStrength = getStrength();
        // Below 40% of the radius is a dead zone. Otherwise 45–134 degrees is up, 135–224 left,
        // 225–314 down, and the rest is right; for example 100 gives up.
        if (nowStrength < 40) {
            tempTouchDirection = TouchDirection.center;
        } else {
            int angle = getAngle();
            if (angle < 0) tempTouchDirection = TouchDirection.center;
            else if (angle >= 45 && angle < 135) tempTouchDirection = TouchDirection.up;
            else if (angle >= 135 && angle < 225) tempTouchDirection = TouchDirection.left;
            else if (angle >= 225 && angle < 315) tempTouchDirection = TouchDirection.down;
            else tempTouchDirection = TouchDirection.right;
        }
        return tempTouchDirection;
    }

    public void setOnTouchDirectionCallBack(OnTouchDirectionListener onTouchDirectionCallBack) {
        setOnTouchDirectionCallBack(onTouchDirectionCallBack, DEFAULT_LOOP_INTERVAL);
    }

    public void setOnTouchDirectionCallBack(OnTouchDirectionListener onTouchDirectionCallBack, int interval) {
        this.onTouchDirectionCallBack = onTouchDirectionCallBack;
        mLoopInterval = interval;
    }

    private void RefreshButtonRect() {
        // Does nothing without a knob bitmap; when one is set, mSrcRect was built with it in the
        // constructor.
        if (bitmapButton != null) {
            int left = mPosX - mSrcRect.width() / 2;
            int top = mPosY - mSrcRect.height() / 2;
            mDestRect = new Rect(left, top, left + mSrcRect.width(), top + mSrcRect.height());
        }
    }

    @Override
    public void run() {
        // An interrupt either clears the flag at the check or ends the sleep through the catch,
        // and both stop the loop.
        while (!Thread.interrupted()) {
            // Both reports are posted, so listeners run on the UI thread and read the position
            // there.
            post(new Runnable() {
                public void run() {
                    if (mCallback != null) {
                        mCallback.onMove(getAngle(), getStrength());
                    }
                    if (onTouchDirectionCallBack != null) {
                        onTouchDirectionCallBack.onTouchDirection(getDirection());
                    }
                }
            });
            try {
                Thread.sleep(mLoopInterval);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    public interface OnTouchDirectionListener {
        void onTouchDirection(TouchDirection side);
    }

    public interface OnMoveListener {
        /**
         * angle is in degrees, 0..359, counterclockwise from the right; strength is the percentage
         * of the clamp radius, 0..100.
         */
        void onMove(int angle, int strength);
    }

    public interface OnMultipleLongPressListener {
        void onMultipleLongPress();
    }
}
