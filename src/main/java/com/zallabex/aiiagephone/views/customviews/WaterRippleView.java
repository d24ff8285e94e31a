/*
 * Draws a bitmap centered in a square view and, while running, rings that grow outward from the
 * bitmap's edge and fade toward the view's border; onDraw advances the shared radius and reposts
 * itself every 20 ms until stop clears mRunning. The view can also be dragged sideways: on release
 * a short move recenters it in its parent, and a drag past either side pins it there and notifies
 * the optional OnSlideListener.
 */
package com.zallabex.aiiagephone.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.zallabex.aiiagephone.R;

public class WaterRippleView extends View {
    private int mWidth;
    private int mheight;
    int waveColor;
    private int mStrokeWidth = 3;
    private int mRippleCount; //波纹的数量
    private Paint mPaint;
    private int mRippleSpacing;//空心圆环的间距
    private boolean mRunning;
    private Bitmap mBitmap;

    /**
     * Attributes are read by index in styleable order: 0 spacing, 1 ring count, 2 color, 3 image,
     * 4 start running. The image has to be a BitmapDrawable, since its bitmap sets the measured
     * size and the first ring radius.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaterRippleView);
        waveColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.colorPrimary));
        Drawable imgSrc = typedArray.getDrawable(3);
        mRippleCount = typedArray.getInt(1, 3);
        mRippleSpacing = typedArray.getDimensionPixelOffset(0, 20);
        mRunning = typedArray.getBoolean(4, false);
        typedArray.recycle();
        mBitmap = ((BitmapDrawable) imgSrc).getBitmap();
        initPaint();
        radius = mBitmap.getWidth() / 2;
    }

    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterRippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Drag positions, each the raw screen X minus half the view width, so the view's center
     * follows the finger.
     */
    float lastX;
    float currentX;
    float distanceX;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bitmap plus mRippleCount spacings on each side, ignoring the measure specs; a 100 px
        // bitmap with 3 rings of 20 px spacing gives a 220 px square.
        mWidth = mBitmap.getWidth() + (mRippleCount * mRippleSpacing * 2);
        mheight = mWidth;
        setMeasuredDimension(mWidth, mheight);
    }

    /**
     * Innermost ring radius, grown 3 px per frame and wrapped back to the bitmap's half width once
     * the ring no longer fits.
     */
    int radius;

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRunning) {
            if (radius * 2 > mWidth) {
                radius = mBitmap.getWidth() / 2;
            }
            int drawRadius = radius;
            // Each further ring lies spacing*i beyond the last, so gaps widen; with the numbers
            // above and radius 50 the rings fall at 50, 70 and 110.
            for (int i = 1; i <= mRippleCount && drawRadius * 2 <= mWidth; i++) {
                // Alpha falls linearly from 255 at the bitmap edge to 0 at the view edge, for
                // example 127 at radius 80; the loop's size test keeps it from going negative.
                int alpha = (int) (255 * (1 - (float) (drawRadius - mBitmap.getWidth() / 2) / (mRippleSpacing * mRippleCount)));
                mPaint.setAlpha(alpha);
                canvas.drawCircle(mWidth / 2, mheight / 2, drawRadius, mPaint);
                drawRadius += mRippleSpacing * i;
            }
            mPaint.setAlpha(255);
        }
        int with = (mWidth - mBitmap.getWidth()) / 2;
        int height = (mheight - mBitmap.getHeight()) / 2;
        canvas.drawBitmap(mBitmap, with, height, null);
        if (mRunning) {
            radius += 3;
            // About 50 frames a second, so rings spread at about 150 px/s; the loop ends on the
            // first draw after stop.
            postInvalidateDelayed(20);
        }
    }

    void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(waveColor);
    }

    public void start() {
        mRunning = true;
        postInvalidate();
    }

    public void stop() {
        mRunning = false;
        postInvalidate();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX() - getWidth() / 2;
                break;
            case MotionEvent.ACTION_UP:
                currentX = event.getRawX() - getWidth() / 2;
                distanceX = currentX - lastX;
                System.out.println("currentX=" + currentX + ",distanceX=" + distanceX);

                //判断是拖动还是点击
                if (Math.abs(distanceX) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    //表示拖动,判断是否贴边了
                    ViewGroup parent = (ViewGroup) getParent();
                    //拖出父容器左边则贴左边,拖出右边则贴右边,否则复位
                    if (currentX < parent.getLeft()) {
                        currentX = 0;
                        if (onSlideListener != null) {
                            onSlideListener.onLeft();
                        }
                    } else if (currentX > (parent.getRight() - getWidth())) {
                        currentX = parent.getRight() - getWidth();
                        if (onSlideListener != null) {
                            onSlideListener.onRight();
                        }
                    } else {
                        // A drag ending between the two bounds is undone, and break skips the setX
                        // below.
                        reset();
                        break;
                    }
                    setX(currentX);
                } else {
                    reset();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getRawX() - getWidth() / 2;
                setX(currentX);
                break;
        }
        // Consumes every event so this view keeps getting the MOVE and UP of its gesture.
        return true;
    }

    public void reset() {
        ViewGroup parent = (ViewGroup) getParent();
        // A 220 px view in a 1080 px parent goes to x 430.
        float currentX = (parent.getWidth() - getWidth()) / 2f;
        setX(currentX);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    public interface OnSlideListener {
        void onLeft();

        void onRight();
    }

    private OnSlideListener onSlideListener;
}
