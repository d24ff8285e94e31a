/*
 * RecyclerView that carries an editing flag for its owner to set and read; touch interception is
 * passed straight to RecyclerView, and the flag does not affect it.
 */
package com.zallabex.aiiagephone.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AlarmRecyclerView extends RecyclerView {
    private Context mContext;

    /**
     * Starts false; only setEditing changes it.
     */
    private boolean editing = false;



    public AlarmRecyclerView(Context context) {
        this(context, null);
        // The three-argument constructor reached through the chain has already set mContext by
        // this point.
        mContext = context;

    }

    public AlarmRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AlarmRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editting) {
        this.editing = editting;
    }

    /**
     * Adds no behavior; the editing flag is not consulted during interception.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }
}
