// Stand-in for the Tencent MTA analytics class StatService: the app reports page and action events to it.
// No Tencent analytics service here, so the calls record nothing.
package com.tencent.stat;

import android.content.Context;

public final class StatService {
    private StatService() {
    }

    public static void trackCustomEvent(Context context, String eventId, String... args) {
    }

    public static void trackCustomBeginEvent(Context context, String eventId, String... args) {
    }

    public static void trackCustomEndEvent(Context context, String eventId, String... args) {
    }
}
