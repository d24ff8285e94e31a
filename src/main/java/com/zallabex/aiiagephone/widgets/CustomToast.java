package com.zallabex.aiiagephone.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts that replace each other: a new text cancels the toast still showing, so quick
 * repeated messages do not queue up. Callable from any thread; the toast is shown on the main
 * thread.
 */
public class CustomToast {

    private static Toast mToast;

    private CustomToast() {
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, context.getResources().getText(resId));
    }

    private static void show(Context context, final CharSequence text) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(appContext, text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showOnMain(appContext, text);
                }
            });
        }
    }

    private static void showOnMain(Context context, CharSequence text) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
