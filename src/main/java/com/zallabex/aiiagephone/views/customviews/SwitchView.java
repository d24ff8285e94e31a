/*
 * A tap reaches performClick, which flips the state through setChecked. setChecked stores the
 * state, moves the knob with animateTo and then calls the listener. animateTo either sets progress
 * straight to its end value or runs a ValueAnimator whose frames write progress and redraw. onDraw
 * turns progress into the knob's position and the track's colour, and onDetachedFromWindow stops
 * any animation and sets progress to match the state.
 */
package com.zallabex.aiiagephone.views.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round white knob, green when on. A tap toggles
 * it. Every setChecked call, and every toggle by tap, reports the state to the
 * OnCheckedChangeListener, also when the state does not change.
 */
public class SwitchView extends View {

    private static final int COLOR_ON = 0xFF1E9E73;
    private static final int COLOR_OFF = 0xFFDDDDDD;
    private static final int COLOR_KNOB = Color.WHITE;
    private static final int COLOR_KNOB_SHADOW = 0x33000000;
    private static final int ANIMATION_DURATION = 200;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView switchView, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    /** Knob position, 0 = off (left) to 1 = on (right). */
    private float progress;
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A clickable view sends a tap through performClick even when no OnClickListener is set,
        // so the switch toggles without one.
        setClickable(true);
    }

    /**
     * A tap toggles the switch before any click listener runs.
     */
    @Override
    public boolean performClick() {
        // checked is updated before super.performClick, so isChecked in a click listener already
        // returns the new value.
        setChecked(!checked);
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // The field is set before the animation and the listener run, so isChecked inside
        // onCheckedChanged matches the reported value.
        this.checked = checked;
        animateTo(checked ? 1f : 0f);
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            // Only one animator may write progress at a time; the new animation starts from
            // wherever the cancelled one left the knob.
            animator.cancel();
            animator = null;
        }
        // A detached view gets no animation frames, so progress jumps to the end value; when it is
        // already there, there is nothing to animate.
        if (!isAttachedToWindow() || progress == target) {
            progress = target;
            invalidate();
            return;
        }
        // Reversing midway, e.g. at progress 0.4 back to 0, animates from 0.4 and still takes the
        // full 200 ms.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 51 by 31 dp plus padding, rounded to whole pixels; at density 2 that is
        // 102 by 62 px plus padding.
        int defaultWidth = (int) (51 * density + 0.5f) + getPaddingLeft() + getPaddingRight();
        int defaultHeight = (int) (31 * density + 0.5f) + getPaddingTop() + getPaddingBottom();
        // resolveSize uses the default for an unspecified size, an exact size as given, and at
        // most the limit of an AT_MOST spec.
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Track: keep a 51:31 shape centred in the space given.
        float trackHeight = Math.min(height, width * 31f / 51f);
        // Example: width 102 and height 80 give trackHeight min(80, 62) = 62, trackWidth 102, and
        // a top offset of (80 - 62) / 2 = 9.
        float trackWidth = trackHeight * 51f / 31f;
        left += (width - trackWidth) / 2f;
        top += (height - trackHeight) / 2f;
        float radius = trackHeight / 2f;

        paint.setStyle(Paint.Style.FILL);
        // At progress 0.5 each channel of the track colour is halfway between the off and on
        // colours.
        paint.setColor(blend(COLOR_OFF, COLOR_ON, progress));
        rect.set(left, top, left + trackWidth, top + trackHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The knob leaves a gap of 6% of the track height to the track edge; the shadow circle is
        // drawn first, half an inset lower, so it shows only below the knob.
        float inset = trackHeight * 0.06f;
        float knobRadius = radius - inset;
        float cxOff = left + radius;
        float cxOn = left + trackWidth - radius;
        // The knob centre moves in a straight line from the centre of the left rounded end to the
        // centre of the right one.
        float cx = cxOff + (cxOn - cxOff) * progress;
        float cy = top + radius;
        paint.setColor(COLOR_KNOB_SHADOW);
        canvas.drawCircle(cx, cy + inset / 2f, knobRadius, paint);
        paint.setColor(COLOR_KNOB);
        canvas.drawCircle(cx, cy, knobRadius, paint);
    }

    private static int blend(int from, int to, float f) {
        // Per-channel linear blend, truncated to int: a channel going from 0 to 100 at f = 0.5
        // gives 50.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // A cancelled animation leaves progress partway; setting it to the end value means the
        // next draw after reattaching matches checked.
        progress = checked ? 1f : 0f;
        super.onDetachedFromWindow();
    }
}
