/*
 * Wraps one MediaPlayer created at construction and the system vibrator, exposing the player and
 * starting or stopping a looping vibration pattern.
 */
package com.zallabex.data.entities;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import javax.inject.Singleton;

@Singleton
public class MyMediaPlayerAndVibratorManager {

    private MediaPlayer mediaPlayer;

    private Vibrator vibrator;

    public MyMediaPlayerAndVibratorManager(Context context) {
        mediaPlayer = new MediaPlayer();
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void vibratorStart() {
        // Values are milliseconds alternating off and on: wait 800, buzz 150, then loop 400 off
        // and 130 on.
        long[] pattern = {800,150,400,130};
        // 从下标 2 开始循环震动，直到 vibratorCancel()
        vibrator.vibrate(pattern,2);
    }

    public void vibratorCancel() {
        vibrator.cancel();
    }
}
