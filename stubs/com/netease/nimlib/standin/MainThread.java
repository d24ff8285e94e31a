// Part of the NetEase IM SDK stand-in (no NetEase cloud here): runs callbacks and observers on the main
// thread, as the SDK does, by posting them to the main Looper.
package com.netease.nimlib.standin;

import android.os.Handler;
import android.os.Looper;

final class MainThread {
    private MainThread() {
    }

    static void post(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            // No Android main thread in this process (plain JVM): run in place.
            runnable.run();
            return;
        }
        new Handler(main).post(runnable);
    }
}
