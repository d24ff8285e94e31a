package com.zallabex.aiiagephone.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * The word that a {@link WordImageView} or {@link WordImageButton} writes over its picture: the view's
 * content description, laid out again only when the view's size or description changes.
 */
final class Word {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    /** A light word gets a dark outline, readable on light shapes and backgrounds too. */
    private final boolean outlined;

    private StaticLayout layout;
    private CharSequence laidOut;
    private int laidOutWidth;
    private int laidOutHeight;

    Word(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        color = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
        outlined = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000;
        paint.setFakeBoldText(true);
    }

    void draw(View view, Canvas canvas) {
        CharSequence word = view.getContentDescription();
        if (TextUtils.isEmpty(word) || view.getWidth() == 0) {
            return;
        }
        if (!word.equals(laidOut) || view.getWidth() != laidOutWidth || view.getHeight() != laidOutHeight) {
            layOut(view, word);
        }
        canvas.save();
        canvas.translate(view.getScrollX() + (view.getWidth() - layout.getWidth()) / 2f,
                view.getScrollY() + (view.getHeight() - layout.getHeight()) / 2f);
        if (outlined) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            layout.draw(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        layout.draw(canvas);
        canvas.restore();
    }

    /** The largest size from 12sp down to 7sp that fits the view. */
    private void layOut(View view, CharSequence word) {
        float scaledDensity = view.getResources().getDisplayMetrics().scaledDensity;
        for (int sp = 12; sp >= 7; sp--) {
            paint.setTextSize(sp * scaledDensity);
            // as many lines as the view's width asks for, each about as long as the others
            float wordWidth = paint.measureText(word, 0, word.length());
            int lines = (int) Math.ceil(wordWidth / view.getWidth());
            int width = (int) Math.min(view.getWidth(), wordWidth / lines + paint.getTextSize() / 2);
            layout = new StaticLayout(word, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            if (layout.getHeight() <= view.getHeight()) {
                break;
            }
        }
        paint.setStrokeWidth(paint.getTextSize() / 8);
        laidOut = word;
        laidOutWidth = view.getWidth();
        laidOutHeight = view.getHeight();
    }
}
