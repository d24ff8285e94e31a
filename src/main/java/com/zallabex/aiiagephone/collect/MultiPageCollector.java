/*
 * Tracks page-level custom events in StatService around one shared static current event.
 * sendBeginEvent starts tracking an event and makes it current. sendEndLastEvent ends the current
 * event and marks it ended, and sendBeginLastEvent restarts it only if it was ended. The action
 * flag on the current event keeps begin and end calls alternating, so a repeated call of the same
 * kind is ignored.
 */
package com.zallabex.aiiagephone.collect;

import android.content.Context;
import android.util.Log;

import com.tencent.stat.StatService;

/**
 * 在各个页面的onCreate或OnStart或onResume方法上调用sendBeginEvent
 * 在各个页面的OnStop或onPause方法上调用sendEndLastEvent(context)
 * 在应用切到前台（onResume）的时候调用sendBeginLastEvent(context)
 */
public class MultiPageCollector  {
    private static String TAG = MultiPageCollector.class.getSimpleName().toString();
    private static CollectEvent current;


    public static void sendBeginEvent(Context context, CollectEvent event) {
        if (event == null) {
            return;
        }

        // An event whose action is END is ignored. A BEGIN event replaces current directly, and
        // the previous event is not ended here.
        if (event.getmAction() == CollectEvent.ACTION_BEGIN) {
            Log.d(TAG, "set current:" + event.getmCode().toString());
            current = event;
            StatService.trackCustomBeginEvent(context, event.getmCode().toString());
        }
    }

    public static void sendEndLastEvent(Context context) {

        if (current == null) {
            return;
        }

        if(current.getmAction() == CollectEvent.ACTION_BEGIN) {
            Log.d(TAG, "sendEndLastEvent:" + current.getmCode().toString());
            // Marking the event END stops a second end call, and it lets sendBeginLastEvent
            // restart this same event when the app returns to the foreground.
            current.setmAction(CollectEvent.ACTION_END);
            StatService.trackCustomEndEvent(context, current.getmCode().toString());
        }


    }

    public static void sendBeginLastEvent(Context context) {
        if (current == null) {
            return;
        }

        // Only an event that was ended is restarted, so a foreground switch while it is still
        // running sends nothing.
        if(current.getmAction() == CollectEvent.ACTION_END) {
            Log.d(TAG, "sendBeginLastEvent:" + current.getmCode().toString());
            current.setmAction(CollectEvent.ACTION_BEGIN);
            StatService.trackCustomBeginEvent(context, current.getmCode().toString());
        }
    }
}
