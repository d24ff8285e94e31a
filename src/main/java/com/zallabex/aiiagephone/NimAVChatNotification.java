/*
 * Posts and cancels two status-bar notifications for a video call: an ongoing-call notice that
 * opens VideoActivity and a missed-call notice that opens MainActivity. The constructor stores the
 * context, and init records the account and fetches the NotificationManager. Until init runs, both
 * active methods return without doing anything. Each notice is built lazily by its build method
 * through makeNotification, cached in a field, and then posted or cancelled under its own fixed
 * id.
 */
package com.zallabex.aiiagephone;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zallabex.aiiagephone.views.activity.MainActivity;
import com.zallabex.aiiagephone.views.activity.VideoActivity;

/**
 * 视频相关通知，包括正在通话、未接电话通知
 */
public class NimAVChatNotification {
    private Context context;
    private NotificationManager notificationManager;

    // status
    private String account;
    /**
     * Built on first use and then reused, so the account and text captured at that moment stay in
     * every later post from this object.
     */
    private Notification callingNotification;
    private Notification missCallNotification;

    // notification id
    private static final int CALLING_NOTIFY_ID = 111;
    /**
     * Separate ids let the ongoing-call and missed-call notices be shown and cancelled
     * independently of each other.
     */
    private static final int MISS_CALL_NOTIFY_ID = 112;

    public NimAVChatNotification(Context context) {
        this.context = context;
    }

    /**
     * Must run before either active method, because it supplies both the account used in the
     * notice texts and the manager those methods check for null.
     */
    public void init(String account) {
        this.account = account;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 构建正在通话的通知
     */
    private void buildCallingNotification(String format) {
        if (callingNotification == null) {
            Intent intent = new Intent();
            intent.setClass(context, VideoActivity.class);
            // Single-top, so tapping the notice reuses a VideoActivity already on top instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The account fills the format's placeholder, and the same text serves as both the
            // content text and the ticker.
            String tickerText = String.format(format, account);
            int notifyId = R.mipmap.logox;

            // FLAG_UPDATE_CURRENT reuses a matching pending intent for this request code and
            // refreshes it, instead of creating a second one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, CALLING_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Passing false for ring and vibrate leaves only the default lights, so the
            // ongoing-call notice appears without sound or vibration.
            callingNotification = makeNotification(pendingIntent, context.getString(R.string.remote_video), tickerText, tickerText,
                    notifyId, false, false);
        }
    }

    /**
     * 构建未接电话通知
     */
    private void buildMissCallNotification() {
        if (missCallNotification == null) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops the
            // activities above it; NEW_TASK lets the activity start from outside an activity
            // context.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mainIntent.setAction(Intent.ACTION_VIEW);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, CALLING_NOTIFY_ID, mainIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            String nickname = context.getString(R.string.remote_video);
            String tickerText = account + ": 【未接视频通话】";
            int notifyId = R.mipmap.logox;

            // Both ring and vibrate are true, so the missed-call notice adds sound and vibration
            // on top of the lights.
            missCallNotification = makeNotification(pendingIntent, nickname, tickerText, tickerText,
                    notifyId, true, true);
        }
    }

    // 构建sdk notification
    private Notification makeNotification(PendingIntent intent, String contentTitile, String contentText,
                                          String ticker, int iconId, boolean ring, boolean vibrate) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(contentTitile)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setTicker(ticker)
                .setSmallIcon(iconId);
        // Lights are always included, and vibration and sound are OR-ed in per flag; for example,
        // ring=true and vibrate=false yields DEFAULT_LIGHTS | DEFAULT_SOUND.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (ring) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        builder.setDefaults(defaults);
        return builder.build();
    }

    /**
     * 激活正在通话通知栏
     */
    public void activeCallingNotification(boolean active, int iscallout) {
        // Without a prior init there is no manager, so the request is dropped silently.
        if (notificationManager == null) {
            return;
        }

        if (active) {

            // An iscallout of 0 picks the avlookout format, and any other value picks the avchat
            // format. The choice only takes effect on the first build, because the notice is
            // cached afterwards.
            if (iscallout == 0) {
                buildCallingNotification(context.getString(R.string.avlookout_notification));
            } else {
                buildCallingNotification(context.getString(R.string.avchat_notification));
            }
            // Posting again under the same id replaces the notice already shown rather than adding
            // another.
            notificationManager.notify(CALLING_NOTIFY_ID, callingNotification);
        } else {
            notificationManager.cancel(CALLING_NOTIFY_ID);
        }
    }

    /**
     * 激活未接电话通知栏
     */
    public void activeMissCallNotification(boolean active) {
        if (notificationManager == null) {
            return;
        }

        if (active) {
            buildMissCallNotification();
            // Reuses the cached notice, so repeated calls replace the same entry under
            // MISS_CALL_NOTIFY_ID.
            notificationManager.notify(MISS_CALL_NOTIFY_ID, missCallNotification);
        } else {
            notificationManager.cancel(MISS_CALL_NOTIFY_ID);
        }
    }
}
