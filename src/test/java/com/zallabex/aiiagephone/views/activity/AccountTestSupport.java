package com.zallabex.aiiagephone.views.activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/**
 * What the account tests share: waiting for the app's background requests (io threads, answers
 * posted to the main looper), tapping a view as a finger would, and one external storage folder.
 * <p>
 * The face folders of FaceRecordActivity, MyCameraManager and RegisterSettingPasswordPresenter are
 * static fields taken from Environment.getExternalStorageDirectory() when each class is first
 * used; on a phone that folder never changes, so every account test uses the same one.
 */
final class AccountTestSupport {

    private static Path externalStorage;

    private AccountTestSupport() {
    }

    static void useSharedExternalStorage() throws IOException {
        if (externalStorage == null) {
            externalStorage = Files.createTempDirectory("account-external");
        }
        ShadowEnvironment.setExternalStorageDirectory(externalStorage);
    }

    /**
     * Runs the main looper until condition holds, for at most 20 s.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * A tap reaches the click listener only on an enabled, clickable view.
     */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("tapped view is clickable", view.isEnabled() && view.isClickable());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types text key by key at the cursor, so each key runs the field's watchers as typing does.
     */
    static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
    }

    /**
     * The next activity the given one started for a result, or null.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
