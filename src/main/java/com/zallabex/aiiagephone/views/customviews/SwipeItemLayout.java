package com.zallabex.aiiagephone.views.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * List row that slides left to uncover a side part (e.g. a delete button).
 * <p>
 * It holds exactly two children: child 0 is the main part, as wide as the row; child 1 is the
 * side part, laid out just beyond the right edge and as tall as the row (its width is its
 * layout_width, or its own content width). {@link #open()} and {@link #close()} slide it
 * programmatically; dragging is done by {@link OnSwipeItemTouchListener} added to the
 * RecyclerView that holds the rows.
 */
public class SwipeItemLayout extends ViewGroup {

    private static final int SETTLE_DURATION = 200;

    private ValueAnimator animator;
    private boolean open;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Slides the side part fully into view.
     */
    public void open() {
        open = true;
        smoothScrollTo(getSideWidth());
    }

    /**
     * Slides the side part back out of view.
     */
    public void close() {
        open = false;
        smoothScrollTo(0);
    }

    /**
     * True from open() (or a drag that ended open) until close().
     */
    public boolean isOpen() {
        return open;
    }

    private View getMainView() {
        return getChildAt(0);
    }

    private View getSideView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    int getSideWidth() {
        View side = getSideView();
        return side == null || side.getVisibility() == GONE ? 0 : side.getMeasuredWidth();
    }

    private void smoothScrollTo(int target) {
        cancelAnimation();
        if (!isLaidOut()) {
            scrollTo(target, 0);
            return;
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(SETTLE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Drag step: moves by dx pixels (positive uncovers the side), kept between closed and open.
     */
    void dragBy(float dx) {
        cancelAnimation();
        int target = (int) (getScrollX() + dx);
        scrollTo(Math.max(0, Math.min(getSideWidth(), target)), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() != 2) {
            throw new IllegalStateException("SwipeItemLayout needs exactly two children: main and side");
        }
        View main = getMainView();
        View side = getSideView();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();

        LayoutParams mainLp = main.getLayoutParams();
        int mainWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - paddingH), MeasureSpec.EXACTLY);
        int mainHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingV, mainLp.height);
        main.measure(mainWidthSpec, mainHeightSpec);

        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = main.getMeasuredHeight() + paddingV;
        }
        int childHeight = Math.max(0, height - paddingV);
        if (main.getMeasuredHeight() != childHeight) {
            main.measure(mainWidthSpec, MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }

        LayoutParams sideLp = side.getLayoutParams();
        int sideWidthSpec = sideLp.width >= 0
                ? MeasureSpec.makeMeasureSpec(sideLp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        side.measure(sideWidthSpec, MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));

        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getMainView();
        View side = getSideView();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        int sideLeft = left + main.getMeasuredWidth();
        side.layout(sideLeft, top, sideLeft + side.getMeasuredWidth(), top + side.getMeasuredHeight());
        // Keep the state across a new layout (e.g. after the side part changed width).
        if (animator == null || !animator.isRunning()) {
            scrollTo(open ? getSideWidth() : 0, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        cancelAnimation();
        open = false;
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * Added to a RecyclerView whose rows are (or contain) SwipeItemLayouts: a horizontal drag on a
     * row slides it, and on release it opens when dragged more than half way or flung left, and
     * closes otherwise. At most one row is open: a touch anywhere while a row is open closes it
     * and is used up, except a touch on the open row's side part, which reaches the side part's
     * own views (its click listeners). banSwip(true) stops dragging; open() still works and open
     * rows still close on the next touch.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        private final int minFlingVelocity;
        private VelocityTracker velocityTracker;

        private boolean banned;
        private SwipeItemLayout captured;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;
        /** The gesture only closed an open row; its remaining events are dropped. */
        private boolean consuming;

        public OnSwipeItemTouchListener(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        }

        /**
         * true: rows can no longer be dragged open (e.g. while the list is being edited).
         */
        public void banSwip(boolean ban) {
            this.banned = ban;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
            float x = ev.getX();
            float y = ev.getY();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    consuming = false;
                    dragging = false;
                    downX = x;
                    downY = y;
                    lastX = x;
                    obtainVelocityTracker();
                    velocityTracker.addMovement(ev);
                    View row = rv.findChildViewUnder(x, y);
                    SwipeItemLayout touched = row == null ? null : findSwipeItem(row);
                    SwipeItemLayout opened = findOpenItem(rv);
                    if (opened != null) {
                        if (opened == touched && isOnSide(rv, opened, x, y)) {
                            captured = null;
                            return false;
                        }
                        closeAll(rv);
                        captured = null;
                        consuming = true;
                        return true;
                    }
                    captured = touched;
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                    if (banned || captured == null || captured.getSideWidth() == 0) {
                        return false;
                    }
                    float dx = x - downX;
                    float dy = y - downY;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        lastX = x;
                        ViewParent parent = rv.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    captured = null;
                    releaseVelocityTracker();
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent ev) {
            if (velocityTracker != null) {
                velocityTracker.addMovement(ev);
            }
            int action = ev.getActionMasked();
            if (consuming) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    consuming = false;
                    releaseVelocityTracker();
                }
                return;
            }
            if (!dragging || captured == null) {
                return;
            }
            float x = ev.getX();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    captured.dragBy(lastX - x);
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    float vx = 0;
                    if (velocityTracker != null) {
                        velocityTracker.computeCurrentVelocity(1000);
                        vx = velocityTracker.getXVelocity();
                    }
                    int sideWidth = captured.getSideWidth();
                    boolean open = action == MotionEvent.ACTION_UP
                            && (vx < -minFlingVelocity
                            || (vx <= minFlingVelocity && captured.getScrollX() > sideWidth / 2));
                    if (open) {
                        captured.open();
                    } else {
                        captured.close();
                    }
                    dragging = false;
                    captured = null;
                    releaseVelocityTracker();
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private static SwipeItemLayout findSwipeItem(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static SwipeItemLayout findOpenItem(RecyclerView rv) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                SwipeItemLayout item = findSwipeItem(rv.getChildAt(i));
                if (item != null && (item.isOpen() || item.getScrollX() != 0)) {
                    return item;
                }
            }
            return null;
        }

        private static void closeAll(RecyclerView rv) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                SwipeItemLayout item = findSwipeItem(rv.getChildAt(i));
                if (item != null && (item.isOpen() || item.getScrollX() != 0)) {
                    item.close();
                }
            }
        }

        /**
         * True when (x, y) of the list lies on the uncovered part of the row's side part.
         */
        private static boolean isOnSide(RecyclerView rv, SwipeItemLayout item, float x, float y) {
            // In the item's own (scrolled) coordinates this rect is its frame; mapped, its frame
            // in the list.
            Rect rect = new Rect(item.getScrollX(), item.getScrollY(),
                    item.getScrollX() + item.getWidth(), item.getScrollY() + item.getHeight());
            rv.offsetDescendantRectToMyCoords(item, rect);
            return y >= rect.top && y < rect.bottom
                    && x >= rect.right - item.getScrollX() && x < rect.right;
        }

        private void obtainVelocityTracker() {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            } else {
                velocityTracker.clear();
            }
        }

        private void releaseVelocityTracker() {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
    }
}
