/*
 * Gives an image view a press effect. On touch down the view scales to downScale and fades to
 * downAlpha; on release or cancel it animates back to full size. The click listener is not called
 * during the touch. Instead performClick only records that a click happened, and the listener runs
 * when the release animation ends. Three flags link the touch events and the two animator ends, so
 * a release that comes before the press animation finishes still plays the release animation.
 */
package com.zallabex.aiiagephone.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zallabex.aiiagephone.R;

/**
 * 带按下效果的ImageView.
 */
public class ShakeImageView extends WordImageView {

    /**
     * Defaults used when no attributes are given. An alpha of 1 means the view does not fade on
     * press.
     */
    private float downScale = 0.9f;
    private float downAlpha = 1f;
    private long duration = 100;

    private View.OnClickListener listener;

    /**
     * downFlag means the finger is still down. clickFlag means performClick ran during the current
     * press. downAninFinishFlag means the press animation has finished.
     */
    private volatile boolean downFlag;
    private volatile boolean clickFlag;
    private volatile boolean downAninFinishFlag;

    ObjectAnimator downScaleX;
    ObjectAnimator downScaleY;
    ObjectAnimator downAlaph;
    ObjectAnimator upScaleX;
    ObjectAnimator upScaleY;
    ObjectAnimator upAlaph;
    private AnimatorSet downSet = new AnimatorSet();
    private AnimatorSet upSet = new AnimatorSet();

    public ShakeImageView(Context context) {
        super(context);
        initAnimaton();
    }

    public ShakeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads styleable indices 0, 1 and 2 as press scale, press alpha and duration. The
        // duration is read as a float and truncated, so 150.7 becomes 150 ms.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShakeImageView);
        downScale = typedArray.getFloat(0, 0.9f);
        downAlpha = typedArray.getFloat(1, 1.0f);
        duration = (long)typedArray.getFloat(2, 100.0f);
        typedArray.recycle();
        initAnimaton();
    }

    public ShakeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShakeImageView);
        downScale = typedArray.getFloat(0, 0.9f);
        downAlpha = typedArray.getFloat(1, 1.0f);
        duration = (long)typedArray.getFloat(2, 100.0f);
        typedArray.recycle();
        initAnimaton();
    }

    /**
     * Builds the animators once from the current field values, so changing downScale, downAlpha or
     * duration later has no effect on the animation.
     */
    private void initAnimaton() {
        downScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, downScale);
        downScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, downScale);
        downAlaph = ObjectAnimator.ofFloat(this, "alpha", 1f, downAlpha);
        downSet.playTogether(downScaleX, downScaleY, downAlaph);
        downSet.setDuration(duration);
        downSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If the finger was already lifted while this animation ran, the release animation
                // starts here, because ACTION_UP skipped it.
                downAninFinishFlag = true;

                if (!downFlag) {
                    upSet.start();
                }
            }
        });

        upSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // clickFlag is read only now, so a performClick that arrives any time before the
                // release animation ends still leads to one listener call.
                if (clickFlag) {
                    listener.onClick(ShakeImageView.this);
                }
            }
        });

        upScaleX = ObjectAnimator.ofFloat(this,"scaleX",downScale,1f);
        upScaleY = ObjectAnimator.ofFloat(this,"scaleY",downScale,1f);
        upAlaph = ObjectAnimator.ofFloat(this, "alpha", downAlpha,1f);
        upSet.playTogether(upScaleX,upScaleY,upAlaph);
        upSet.setDuration(duration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Each new press clears clickFlag, so a cancelled press cannot reuse the click from an
            // earlier press.
            case MotionEvent.ACTION_DOWN:
                downFlag = true;
                clickFlag = false;
                downAninFinishFlag = false;
                downSet.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downFlag = false;
                // Starts the release animation only if the press animation has finished. Otherwise
                // the press animation's end listener starts it.
                if (downAninFinishFlag) {
                    upSet.start();
                }
                break;
            default:
                break;
        }

        // The superclass still handles the event, which is what calls performClick after a normal
        // tap.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // Keeps its own reference because performClick below delays the call to this listener.
        listener = l;
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            clickFlag = true;
            return true;
        } else {
            return false;
        }
    }
}
