package com.zallabex.aiiagephone.views.customviews.pick_view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zallabex.aiiagephone.R;

/**
 * Picker that slides up from the bottom of its activity's window over a dimmed screen: it is
 * added to the activity's content frame on show() and removed on dismiss(), once the slide-out
 * animation has run. Subclasses inflate their content into contentContainer.
 */
public class BasePickerView {

    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

    private final Context context;
    protected ViewGroup contentContainer;
    /** The activity's content frame. */
    private ViewGroup decorView;
    /** The dimmed full-screen layer holding contentContainer. */
    private ViewGroup rootView;
    private OnDismissListener onDismissListener;
    private boolean isDismissing;
    private final int gravity = Gravity.BOTTOM;

    private final Runnable removeRunnable = new Runnable() {
        @Override
        public void run() {
            decorView.removeView(rootView);
            isDismissing = false;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(BasePickerView.this);
            }
        }
    };

    private final View.OnTouchListener onCancelableTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onOutsideTouched();
            }
            return false;
        }
    };

    /**
     * context must be an Activity.
     */
    public BasePickerView(Context context) {
        this.context = context;
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_basepickerview, decorView, false);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
        contentContainer.setLayoutParams(params);
    }

    public void show() {
        if (isDismissing) {
            decorView.removeCallbacks(removeRunnable);
            isDismissing = false;
        } else if (isShowing()) {
            return;
        } else {
            decorView.addView(rootView);
        }
        contentContainer.startAnimation(loadAnimation(true));
    }

    /**
     * True from show() until dismiss().
     */
    public boolean isShowing() {
        return rootView.getParent() != null && !isDismissing;
    }

    /**
     * Slides the picker out and removes it; the OnDismissListener is told after the removal.
     * Does nothing when it is not showing.
     */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        isDismissing = true;
        Animation outAnim = loadAnimation(false);
        contentContainer.startAnimation(outAnim);
        decorView.postDelayed(removeRunnable, outAnim.getDuration());
    }

    private Animation loadAnimation(boolean in) {
        return AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(gravity, in));
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * true: a touch on the dimmed area outside the picker closes it (see onOutsideTouched).
     */
    public void setCancelable(boolean isCancelable) {
        View view = rootView.findViewById(R.id.outmost_container);
        view.setOnTouchListener(isCancelable ? onCancelableTouchListener : null);
    }

    /**
     * A touch outside the picker of a cancelable picker; dismisses it.
     */
    protected void onOutsideTouched() {
        dismiss();
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
