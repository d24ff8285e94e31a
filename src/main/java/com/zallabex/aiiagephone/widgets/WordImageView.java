package com.zallabex.aiiagephone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that writes its content description over its picture, so that a control whose art is a
 * plain placeholder says what it does. The word is drawn by the view itself, so it shows, hides and
 * turns with it. Its colour is android:textColor (white when absent; a light one is outlined in black);
 * its size is the largest from 12sp down to 7sp that fits the view.
 */
public class WordImageView extends AppCompatImageView {

    private final Word word;

    public WordImageView(Context context) {
        this(context, null);
    }

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        word = new Word(context, attrs);
    }

    public WordImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        word = new Word(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        word.draw(this, canvas);
    }
}
