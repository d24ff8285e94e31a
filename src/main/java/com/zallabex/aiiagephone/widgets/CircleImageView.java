package com.zallabex.aiiagephone.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Circular picture (the baby's portrait at the head of the album): the image is centre-cropped
 * into a circle, as in {@link RoundImageView}. Picasso loads into it with noFade().
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
