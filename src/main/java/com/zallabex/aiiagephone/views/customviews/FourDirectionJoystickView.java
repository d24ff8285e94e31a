/*
 * Shows a square touch pad that swaps between a resting image and one of four direction images as
 * the finger moves, and reports the direction to a listener. Each touch point is clamped to a
 * circle whose radius is 75% of half the view size. The direction comes from the distance as a
 * percentage of that radius (below 40 counts as center) and from the angle, split into four
 * 90-degree sectors. A press starts a worker thread that posts the current direction to the UI
 * thread every mLoopInterval ms, until release, cancel or detach interrupts it. Release also snaps
 * the pointer back to center and reports center; onDraw picks its image from the same direction
 * calculation.
 */
package com.zallabex.aiiagephone.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zallabex.aiiagephone.R;

import java.util.ArrayList;
import java.util.List;

public class FourDirectionJoystickView extends View implements Runnable {
    private static final int DEFAULT_COLOR = 0xff000000;
    private static final int DEFAULT_BACKGROUND_COLOR = 0x00000000;
    private static final int DEFAULT_SIZE = 200;
    private static final int DEFAULT_WIDTH_BORDER = 3;

    private static final double RATIO_SIZE_BORDER = 0.75d;//JoyStick View range ratio
    private static final double RATIO_SIZE_BUTTON = 0.25d;//Pointer radius ratio
    private static final int DEFAULT_LOOP_INTERVAL = 400; // 400 ms

    private int mBorderRadius;// JoyStick View range radius
    private int mButtonRadius;//Pointer radius
    private int mPosX = 0;// center x of JoyStick View pointer
    private int mPosY = 0;// center y of JoyStick View pointer
    private int mCenterX = 0;// center x of JoyStick View
    private int mCenterY = 0;// center y of JoyStick View

    private int mTotalWidth;
    private int mTotalHeight;
    /**
     * Milliseconds between the worker's posts; both listener setters overwrite it.
     */
    private long mLoopInterval = DEFAULT_LOOP_INTERVAL;// 默认事件响应的频率为400毫秒。
    /**
     * Starts out as an unstarted thread so that the interrupt calls on release and detach always
     * have an object; each ACTION_DOWN replaces it with a running one.
     */
    private Thread mThread = new Thread(this);

    private int mBitWidth;
    private int mBitHeight;

    private Paint mPaintCircleButton;
    private Paint mPaintCircleBorder;

    private Bitmap mNormalBitmap;//默认显示的状态
    /**
     * Order is up, down, left, right, matching the indices chosen in getNeedDrawBitmap.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    private OnTouchDirectionListener onTouchDirectionCallBack;
    private Paint mPaintBackground = new Paint();

    private Rect mSrcRect;
    private Rect mDestRect;

    public FourDirectionJoystickView(Context context) {
        this(context, null);
    }

    public FourDirectionJoystickView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public FourDirectionJoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaintBackground.setAntiAlias(true);
        mPaintBackground.setFilterBitmap(true);
        mPaintBackground.setDither(true);
        // Before layout getWidth and getHeight are 0, so both rects start empty until
        // setDefaultBitmap or onSizeChanged replaces them.
        mSrcRect = new Rect(0, 0, getWidth(), getHeight());
        mDestRect = new Rect(0, 0, getWidth(), getHeight());
        int Default, Up, Down, Left, Right;
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FourDirectionJoystickView, 0, 0);
        try {
            // Indices 0 to 4 are the resting, up, down, left and right image attributes in
            // styleable order; 0 means the attribute was not set.
            Default = styledAttributes.getResourceId(0, 0);
            Up = styledAttributes.getResourceId(1, 0);
            Down = styledAttributes.getResourceId(2, 0);
            Left = styledAttributes.getResourceId(3, 0);
            Right = styledAttributes.getResourceId(4, 0);
        } finally {
            styledAttributes.recycle();
        }
        if (Default != 0) setDefaultBitmap(Default);
        // Direction images load only when all four are given; otherwise the list stays empty and
        // every direction draws the resting image.
        if (Up != 0 && Down != 0 && Left != 0 && Right != 0) setDirectionBitmap(Up, Down, Left, Right);
    }

    public void setRefreshInterval(long loopInterval) {
        mLoopInterval = loopInterval;
    }

    /**
     * This also resets the shared refresh interval, so calling it after setRefreshInterval
     * discards that value; the one-argument overload sets 400 ms.
     */
    public void setOnTouchDirectionCallBack(OnTouchDirectionListener onTouchDirectionCallBack, int interval) {
        this.onTouchDirectionCallBack = onTouchDirectionCallBack;
        mLoopInterval = interval;
    }

    public void setOnTouchDirectionCallBack(OnTouchDirectionListener onTouchDirectionCallBack) {
        setOnTouchDirectionCallBack(onTouchDirectionCallBack, DEFAULT_LOOP_INTERVAL);
    }

    public void setDefaultBitmap(@DrawableRes int backgroundBitMap) {
        // The bitmap is drawn at its native size, centered, with no scaling: a 100x100 image in a
        // 200x200 view gives a destination of (50,50)-(150,150). Called before layout, the
        // centering uses a width of 0, so onSizeChanged recomputes the destination.
        mNormalBitmap = ((BitmapDrawable) getContext().getResources().getDrawable(backgroundBitMap)).getBitmap();
        mBitWidth = mNormalBitmap.getWidth();
        mBitHeight = mNormalBitmap.getHeight();
        int left = getWidth() / 2 - mBitWidth / 2;
        int top = getHeight() / 2 - mBitHeight / 2;
        mDestRect = new Rect(left, top, mBitWidth + left, mBitHeight + top);
        mSrcRect = new Rect(0, 0, mBitWidth, mBitHeight);
    }

    /**
     * The list holds only copies made in setDirectionBitmap, so recycling them leaves the
     * resources' own bitmaps untouched.
     */
    private void clearBitmap() {
        for (Bitmap tempBitmap : bitmaps) {
            if (!tempBitmap.isRecycled()) tempBitmap.recycle();
        }
        bitmaps.clear();
    }

    public void setDirectionBitmap(@DrawableRes int upBitMap, @DrawableRes int downBitMap, @DrawableRes int leftBitMap, @DrawableRes int rightBitMap) {
        clearBitmap();
        bitmaps.add(((BitmapDrawable) getContext().getResources().getDrawable(upBitMap)).getBitmap().copy(Bitmap.Config.ARGB_8888, false));
        bitmaps.add(((BitmapDrawable) getContext().getResources().getDrawable(downBitMap)).getBitmap().copy(Bitmap.Config.ARGB_8888, false));
        bitmaps.add(((BitmapDrawable) getContext().getResources().getDrawable(leftBitMap)).getBitmap().copy(Bitmap.Config.ARGB_8888, false));
        bitmaps.add(((BitmapDrawable) getContext().getResources().getDrawable(rightBitMap)).getBitmap().copy(Bitmap.Config.ARGB_8888, false));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w;
        mTotalHeight = h;
        mCenterX = mPosX = getWidth() / 2;
        // onMeasure always reports equal width and height, so half the width is also the vertical
        // center.
        mCenterY = mPosY = getWidth() / 2;
        int d = Math.min(w, h);
        // The integer half-size is taken first: d = 200 gives 100, so the button radius is 25 and
        // the clamp radius is 75.
        mButtonRadius = (int) (d / 2 * RATIO_SIZE_BUTTON);
        mBorderRadius = (int) (d / 2 * RATIO_SIZE_BORDER);
        // Re-centers the resting image now that the size is known; with no image set, mBitWidth is
        // 0 and the rect collapses to the center point.
        int left = getWidth() / 2 - mBitWidth / 2;
        int top = getHeight() / 2 - mBitHeight / 2;
        mDestRect = new Rect(left, top, mBitWidth + left, mBitHeight + top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is square at the smaller side: exactly 300 by at most 500 gives 300x300, and an
        // unspecified side counts as 200 px.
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
        // Points outside the circle are pulled back onto it along the same ray: center (100,100),
        // radius 75, touch (250,100) gives abs 150 and mPosX = 150*75/150 + 100 = 175.
        if (abs > mBorderRadius) {
            mPosX = (int) ((mPosX - mCenterX) * mBorderRadius / abs + mCenterX);
            mPosY = (int) ((mPosY - mCenterY) * mBorderRadius / abs + mCenterY);
        }

        // Release or cancel recenters the pointer, stops the worker and reports center at once
        // rather than waiting for a tick.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            resetButtonPosition();
            mThread.interrupt();
            if (onTouchDirectionCallBack != null)
                onTouchDirectionCallBack.onTouchDirection(TouchDirection.center);
        }

        // A press replaces any running worker and reports the first direction at once; moves only
        // update the position, and the worker reports them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mThread != null && mThread.isAlive()) {
                mThread.interrupt();
            }
            mThread = new Thread(this);
            mThread.start();
            if (onTouchDirectionCallBack != null)
                onTouchDirectionCallBack.onTouchDirection(getDirection());
        }
        invalidate();
        return true;
    }

    public void resetButtonPosition() {
        mPosX = mCenterX;
        mPosY = mCenterY;
    }

    @Override
    protected void onDetachedFromWindow() {
        mThread.interrupt();
        super.onDetachedFromWindow();
    }

    private int getAngle() {
        // The y difference is taken as center minus pointer because screen y grows downward, so 0
        // means right and 90 means up: pointer (100,25) with center (100,100) gives atan2(75,0) =
        // 90.
        int ag = (int) Math.toDegrees(Math.atan2((mCenterY - mPosY), (mPosX - mCenterX)));
        return ag < 0 ? (ag + 360) : ag; // [0 ; 360[
    }

    /**
     * Distance as a percentage of the clamp radius, at most 100 after clamping: 30 px with a
     * radius of 75 gives 40.
     */
    private int getStrength() {
        return (int) (100 * Math.sqrt((mPosX - mCenterX)
                * (mPosX - mCenterX) + (mPosY - mCenterY)
                * (mPosY - mCenterY))
                / mBorderRadius);
    }


    private TouchDirection getDirection() {
        TouchDirection tempTouchDirection;
        int nowStrength = getStrength();
        // Below 40% of the radius is a dead zone. Otherwise 45–134 degrees is up, 135–224 left,
        // 225–314 down, and the rest is right; for example 300 gives down.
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

    @Override
    protected void onDraw(Canvas canvas) {
        // While centered with no resting image set, nothing is drawn.
        if (getNeedDrawBitmap() != null) {
            canvas.drawBitmap(getNeedDrawBitmap(), mSrcRect, mDestRect, mPaintBackground);
        }
    }


    private Bitmap getNeedDrawBitmap() {
        Bitmap bitmap;
        TouchDirection tempTouchDirection = getDirection();
        if (tempTouchDirection == TouchDirection.center) {
            bitmap = mNormalBitmap;
        } else {
            int index;
            switch (tempTouchDirection) {
                case up:
                    index = 0;
                    break;
                case down:
                    index = 1;
                    break;
                case left:
                    index = 2;
                    break;
                case right:
                    index = 3;
                    break;
                default:
                    return mNormalBitmap;
            }
            // Falls back to the resting image when the four direction images were not all loaded.
            bitmap = bitmaps.size() > index ? bitmaps.get(index) : mNormalBitmap;
        }
        return bitmap;
    }

    @Override
    public void run() {
        // Thread.interrupted clears the flag as it checks it, and an interrupt during sleep ends
        // the loop through the catch, so either path stops the worker.
        while (!Thread.interrupted()) {
            // The report is posted rather than called here, so the listener runs on the UI thread
            // and reads the position there.
            post(new Runnable() {
                public void run() {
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

    public enum TouchDirection {
        center,
        up,
        down,
        left,
        right;

        public static boolean isHorizontal(TouchDirection tempTouchDirection) {
            return tempTouchDirection == TouchDirection.left || tempTouchDirection == TouchDirection.right;
        }


        public static boolean isVertical(TouchDirection tempTouchDirection) {
            return tempTouchDirection == TouchDirection.up || tempTouchDirection == TouchDirection.down;
        }
    }

    public interface OnTouchDirectionListener {
        void onTouchDirection(TouchDirection side);
    }

}
