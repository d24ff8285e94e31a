package com.zallabex.aiiagephone.views.customviews.pick_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Scrolling wheel of the pickers: the items of its WheelAdapter stacked vertically, the selected
 * one in the middle between two lines, with an optional label (e.g. "时") beside it.
 * <p>
 * A drag or fling turns it and it always comes to rest on an item; a tap on an item above or
 * below turns that item to the middle. When it comes to rest after the user turned it,
 * OnItemSelectedListener.onItemSelected gets the new index. setCurrentItem and setAdapter do not
 * report. Cyclic (the default) wraps from the last item to the first; otherwise it stops at the
 * ends.
 */
public class WheelView extends View {

    private static final float LINE_SPACING_MULTIPLIER = 2.0f;
    private static final int DEFAULT_ITEMS_VISIBLE = 7;
    private static final float DEFAULT_TEXT_SIZE = 20;
    private static final int FRAME_DELAY = 16;
    private static final float FLING_DECAY = 0.92f;
    private static final float MIN_FLING_VELOCITY = 200f;

    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;
    private static final int TEXT_COLOR_CENTER = 0xFF2A2A2A;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean cyclic = true;
    private int itemsVisible = DEFAULT_ITEMS_VISIBLE;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;
    private int maxTextWidth;

    /** The item shown in the middle when totalScrollY is 0. */
    private int initPosition;
    /** Pixels turned since initPosition was set; positive brings later items up. */
    private float totalScrollY;

    private final GestureDetector gestureDetector;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean moved;
    private Runnable motion;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startFling(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        paintOuter.setColor(TEXT_COLOR_OUT);
        paintCenter.setColor(TEXT_COLOR_CENTER);
        paintCenter.setTypeface(Typeface.DEFAULT);
        paintIndicator.setColor(DIVIDER_COLOR);
        paintIndicator.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        setTextSize(DEFAULT_TEXT_SIZE);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        measureTextWidth();
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Size in dp-like units (multiplied by the screen density), e.g. 24.
     */
    public final void setTextSize(float size) {
        if (size <= 0) {
            return;
        }
        float px = getResources().getDisplayMetrics().density * size;
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Fonts without metrics (e.g. off-device) count as high as the text size.
        itemHeight = LINE_SPACING_MULTIPLIER * Math.max(fm.descent - fm.ascent, px);
        measureTextWidth();
        requestLayout();
        invalidate();
    }

    /**
     * Text shown right of the selected item, e.g. "时".
     */
    public final void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    /**
     * Number of rows the wheel is tall; an even number is raised by one so that one row is the
     * middle.
     */
    public final void setItemsVisible(int count) {
        if (count < 1) {
            return;
        }
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    /**
     * Shows the item at index in the middle at once, stopping any turning.
     */
    public final void setCurrentItem(int index) {
        stopMotion();
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * Index of the item in the middle. A cyclic wheel wraps it into the adapter's range; a
     * position set beyond the range of a non-cyclic wheel (e.g. after a shorter adapter was set)
     * is returned as set until the wheel is turned.
     */
    public final int getCurrentItem() {
        int position = initPosition;
        if (itemHeight > 0) {
            position += Math.round(totalScrollY / itemHeight);
        }
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (cyclic && count > 0) {
            position = ((position % count) + count) % count;
        }
        return position;
    }

    /**
     * Text of the item in the middle, as drawn.
     */
    public final String getCurrentItemString() {
        if (adapter == null) {
            return "";
        }
        return getContentText(adapter.getItem(getCurrentItem()));
    }

    private static String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    private void measureTextWidth() {
        maxTextWidth = 0;
        if (adapter == null) {
            return;
        }
        int count = Math.min(adapter.getItemsCount(), 500);
        for (int i = 0; i < count; i++) {
            int w = (int) Math.ceil(paintCenter.measureText(getContentText(adapter.getItem(i))));
            if (w > maxTextWidth) {
                maxTextWidth = w;
            }
        }
    }

    private int labelWidth() {
        if (label == null || label.isEmpty()) {
            return 0;
        }
        return (int) Math.ceil(paintCenter.measureText(label) + paintCenter.getTextSize() / 4f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) Math.ceil(itemHeight * itemsVisible) + getPaddingTop() + getPaddingBottom();
        int desiredWidth = maxTextWidth + 2 * labelWidth() + (int) paintCenter.getTextSize()
                + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() <= 0 || itemHeight <= 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = itemHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, paintIndicator);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, paintIndicator);

        int baseOffset = (int) Math.floor(totalScrollY / itemHeight);
        float remainder = totalScrollY - baseOffset * itemHeight;
        int rows = itemsVisible / 2 + 1;
        float reach = itemHeight * rows;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2f;
        for (int i = -rows; i <= rows; i++) {
            int index = initPosition + baseOffset + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight - remainder;
            float distance = Math.abs(itemCenter - centerY);
            if (distance >= reach) {
                continue;
            }
            String text = getContentText(adapter.getItem(index));
            Paint paint;
            if (distance < half) {
                paint = paintCenter;
            } else {
                paint = paintOuter;
                paint.setAlpha((int) Math.max(40, 255 * (1f - distance / reach)));
            }
            float textWidth = paint.measureText(text);
            canvas.drawText(text, centerX - textWidth / 2f, itemCenter + textOffset, paint);
        }
        if (label != null && !label.isEmpty()) {
            float labelX = centerX + maxTextWidth / 2f + paintCenter.getTextSize() / 4f;
            canvas.drawText(label, labelX, centerY + textOffset, paintCenter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() <= 0 || itemHeight <= 0) {
            return false;
        }
        boolean flung = gestureDetector.onTouchEvent(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopMotion();
                downY = y;
                lastY = y;
                moved = false;
                disallowParentIntercept(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    totalScrollY += lastY - y;
                    clampScroll();
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                disallowParentIntercept(false);
                if (!flung) {
                    if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                        int rowsAway = Math.round((y - centerY) / itemHeight);
                        snapTo(Math.round(totalScrollY / itemHeight) + rowsAway);
                    } else {
                        snapTo(Math.round(totalScrollY / itemHeight));
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * A non-cyclic wheel cannot turn past its first or last item; returns true when it hit an
     * end.
     */
    private boolean clampScroll() {
        if (cyclic || adapter == null) {
            return false;
        }
        float min = -initPosition * itemHeight;
        float max = (adapter.getItemsCount() - 1 - initPosition) * itemHeight;
        if (totalScrollY > max) {
            totalScrollY = max;
            return true;
        }
        if (totalScrollY < min) {
            totalScrollY = min;
            return true;
        }
        return false;
    }

    private void stopMotion() {
        if (motion != null) {
            removeCallbacks(motion);
            motion = null;
        }
    }

    private void startFling(float velocityY) {
        stopMotion();
        motion = new Runnable() {
            float velocity = velocityY;

            @Override
            public void run() {
                // A downward fling (positive velocity) brings earlier items into the middle.
                totalScrollY -= velocity * FRAME_DELAY / 1000f;
                velocity *= FLING_DECAY;
                boolean atEnd = clampScroll();
                invalidate();
                if (atEnd || Math.abs(velocity) < MIN_FLING_VELOCITY) {
                    motion = null;
                    snapTo(Math.round(totalScrollY / itemHeight));
                } else {
                    postDelayed(this, FRAME_DELAY);
                }
            }
        };
        postDelayed(motion, FRAME_DELAY);
    }

    /**
     * Turns smoothly until the item offset rows from initPosition is in the middle, then reports.
     */
    private void snapTo(int rows) {
        stopMotion();
        float target = rows * itemHeight;
        if (!cyclic && adapter != null) {
            float min = -initPosition * itemHeight;
            float max = (adapter.getItemsCount() - 1 - initPosition) * itemHeight;
            target = Math.max(min, Math.min(max, target));
        }
        final float finalTarget = target;
        motion = new Runnable() {
            @Override
            public void run() {
                float diff = finalTarget - totalScrollY;
                if (Math.abs(diff) <= 1f) {
                    totalScrollY = finalTarget;
                    motion = null;
                    onScrollFinished();
                    return;
                }
                float step = diff * 0.3f;
                if (Math.abs(step) < 1f) {
                    step = Math.signum(diff);
                }
                totalScrollY += step;
                invalidate();
                postDelayed(this, FRAME_DELAY);
            }
        };
        post(motion);
    }

    private void onScrollFinished() {
        int selected = getCurrentItem();
        initPosition = selected;
        totalScrollY = 0;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selected);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (motion != null) {
            // Finish where the wheel is heading, without animation.
            while (motion != null) {
                Runnable step = motion;
                removeCallbacks(step);
                step.run();
                removeCallbacks(step);
            }
        }
        super.onDetachedFromWindow();
    }
}
