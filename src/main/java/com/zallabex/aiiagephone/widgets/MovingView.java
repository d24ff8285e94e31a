/*
 * Helper that plays two animations around a target view inside a RelativeLayout. throwAnim copies
 * each source view into a bitmap-backed ImageView added to the parent. It then moves, shrinks and
 * fades all the copies together toward the target's screen location. shakeAnim shrinks the target
 * to 80% and back in two 150 ms steps. Both report their end through OnAnimListener, which must be
 * set before either runs, since neither checks it for null. The target's screen location is read
 * once, in the four-argument constructor, and throwAnim reuses it.
 */
package com.zallabex.aiiagephone.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MovingView extends View {
    private Context context;
    private Rect globalRect;
    /**
     * Holds the target's top-left screen coordinates, x at index 0 and y at index 1, and is used
     * as the throw destination.
     */
    private int[] centerPoint;
    private RelativeLayout parentView;
    private List<View> targetViewList;
    private View toView;
    private OnAnimListener listener;

    /**
     * This constructor leaves the parent, sources and target null, and both animations need them.
     */
    public MovingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MovingView(Context context, RelativeLayout parentView, List<View> animateViews, View toAnimateView) {
        super(context);
        this.context = context;
        this.parentView = parentView;
        this.targetViewList = animateViews;
        this.toView = toAnimateView;
        // Reads the location only here, so the target should already be laid out, and a later move
        // of the target is not reflected.
        getCenterPoint(toAnimateView);//获取中心点坐标
    }


    private int[] getCenterPoint(View view) {
        if (globalRect == null) {
            globalRect = new Rect();
        }
        if (centerPoint == null) {
            centerPoint = new int[2];
        }
        // Fills and returns the shared field, so every call overwrites the same array.
        view.getLocationOnScreen(centerPoint);//获取相对屏幕上的坐标
        return centerPoint;
    }

    /**
     * 利用缓存得到bitmap
     */
    private Bitmap loadBitmapFromViewBySystem(View v) {
        if (v == null) {
            return null;
        }
        // Turns on the view's drawing cache and builds it, and the cache stays enabled after this
        // returns.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        return bitmap;
    }

    public void throwAnim() {
        List<Animator> animators = new ArrayList<>();
        final List<View> viewList = new ArrayList<>();
        for (View targetView : targetViewList) {
            final int[] viewPoint = new int[2];
            targetView.getLocationOnScreen(viewPoint);
            Bitmap bitmap = loadBitmapFromViewBySystem(targetView);
            ImageView imageView = new ImageView(context);
            imageView.setImageBitmap(bitmap);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(targetView.getWidth(), targetView.getHeight());
            // Margins take the screen coordinates directly, with the top raised by the source's
            // own height: a 100 px tall source at screen y 500 gets a top margin of 400.
            params.setMargins(viewPoint[0], viewPoint[1] - targetView.getHeight(), 0, 0);
            parentView.addView(imageView, params);
            viewList.add(imageView);
            // Aims the copy's horizontal center at the target's left edge: with the target at x
            // 500 and a 200 px source at x 100, the travel is 500 - (100 + 100) = 300.
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(imageView, "translationX", 0F, centerPoint[0] - (viewPoint[0] + targetView.getWidth() / 2));
            // Compares top edges only: a target at y 1200 and a source at y 500 give a travel of
            // 700.
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(imageView, "translationY", 0, centerPoint[1] - viewPoint[1]);
            ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(imageView, "scaleX", 1F, 0F);
            ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(imageView, "scaleY", 1F, 0F);
            ObjectAnimator objectAnimator6 = ObjectAnimator.ofFloat(imageView, "alpha", 1F, 0F);
            final AnimatorSet animationSet = new AnimatorSet();
            animationSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator4, objectAnimator5, objectAnimator6);
            // All five properties run together for 300 ms on an accelerating curve, so each copy
            // speeds up as it shrinks toward zero size and opacity.
            animationSet.setInterpolator(new AccelerateInterpolator());
            animationSet.setDuration(300);
            animators.add(animationSet);
        }
        final AnimatorSet animationSet = new AnimatorSet();
        // Playing the per-view sets together makes all the copies fly at the same time.
        animationSet.playTogether(animators);
        animationSet.start();
        animationSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                for (View view : viewList) {
                    // Copies are only hidden, not removed from parentView, so the parent gains one
                    // child per source view on each call.
                    view.setVisibility(GONE);
                }
                listener.OnThrowAnimListenerEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void shakeAnim() {
        // s1 shrinks to 0.8 and its end starts s2, which grows back to 1, so the whole pulse takes
        // 300 ms and only s2's end reaches the listener.
        final AnimatorSet s1 = new AnimatorSet();
        final AnimatorSet s2 = new AnimatorSet();
        ObjectAnimator objectAnimator8 = ObjectAnimator.ofFloat(toView, "scaleX", 1, 0.8F);
        ObjectAnimator objectAnimator9 = ObjectAnimator.ofFloat(toView, "scaleY", 1, 0.8F);
        s1.playTogether(objectAnimator8, objectAnimator9);
        s1.setDuration(150);
        ObjectAnimator objectAnimator10 = ObjectAnimator.ofFloat(toView, "scaleX", 0.8F, 1);
        ObjectAnimator objectAnimator11 = ObjectAnimator.ofFloat(toView, "scaleY", 0.8F, 1);
        s2.playTogether(objectAnimator10, objectAnimator11);
        s2.setDuration(150);
        s2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.OnShakeAnimListenerEnd();
            }
        });
        s1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                s2.start();
            }
        });
        s1.start();
    }

    public void setOnAnimListener(OnAnimListener listener) {
        this.listener = listener;
    }

    /**
     * One end callback for each animation; there are no start or cancel callbacks.
     */
    public interface OnAnimListener {
        void OnShakeAnimListenerEnd();

        void OnThrowAnimListenerEnd();
    }
}
