package com.zallabex.aiiagephone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * ImageButton that writes its content description over its picture, as {@link WordImageView} does.
 */
public class WordImageButton extends AppCompatImageButton {

    private final Word word;

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        word = new Word(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        word.draw(this, canvas);
    }
}
