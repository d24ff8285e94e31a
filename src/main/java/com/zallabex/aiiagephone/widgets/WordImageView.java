package com.zallabex.aiiagephone.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * ImageView that writes its content description over its picture, so that a control whose art is a
 * plain placeholder says what it does. The word is drawn by the view itself, so it shows, hides and
 * turns with it. Its colour is android:textColor (white when absent; a light one is outlined in black);
 * its size is the largest from 12sp down to 7sp that fits the view.
 */
public class WordImageView extends AppCompatImageView {

    private final TextPaint wordPaint;

    public WordImageView(Context context) {
        this(context, null);
    }

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordPaint = wordPaint(context, attrs);
    }

    public WordImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wordPaint = wordPaint(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWord(this, canvas, wordPaint);
    }

    static TextPaint wordPaint(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        int color = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setFakeBoldText(true);
        return paint;
    }

    static void drawWord(View view, Canvas canvas, TextPaint paint) {
        CharSequence word = view.getContentDescription();
        if (TextUtils.isEmpty(word) || view.getWidth() == 0) {
            return;
        }
        float scaledDensity = view.getResources().getDisplayMetrics().scaledDensity;
        StaticLayout layout = null;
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
        canvas.save();
        canvas.translate(view.getScrollX() + (view.getWidth() - layout.getWidth()) / 2f,
                view.getScrollY() + (view.getHeight() - layout.getHeight()) / 2f);
        // a light word gets a dark outline, readable on light shapes and backgrounds too
        int color = paint.getColor();
        if (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(paint.getTextSize() / 8);
            paint.setColor(Color.BLACK);
            layout.draw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
        }
        layout.draw(canvas);
        canvas.restore();
    }
}
