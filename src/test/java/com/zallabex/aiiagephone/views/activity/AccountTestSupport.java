package com.zallabex.aiiagephone.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.data.entities.MySelfInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import robotserver.RobotServer;

/**
 * What the account tests share: waiting for the app's background requests (io threads, answers
 * posted to the main looper), tapping a view as a finger would, one external storage folder, and
 * (in {@link WithServer}) one robot server stand-in per test class with the steps of the code and
 * password screens.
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

    /** Runs the main looper until the activity has started another one for a result; gives it. */
    static ShadowActivity.IntentForResult waitForStarted(Activity activity, String what) {
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(what, () -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return started[0];
    }

    /** Waits until the latest toast is the activity's given message. */
    static void waitForRefusal(Activity activity, int message) {
        String expected = activity.getString(message);
        waitFor("the refusal", () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the password step with its caller's intent, sets the password; it ends with success (190). */
    static RegisterSettingPasswordActivity finishPasswordStep(Intent toPassword, String newPassword, String what) {
        RegisterSettingPasswordActivity password =
                Robolectric.buildActivity(RegisterSettingPasswordActivity.class, toPassword).setup().get();
        type((EditText) password.findViewById(R.id.registerSetPwd), newPassword);
        tap(password.findViewById(R.id.finish_bt));
        waitFor(what, password::isFinishing);
        assertEquals(190, shadowOf(password).getResultCode());
        return password;
    }

    /** The next auto-login reads the cache: it must hold the new password. Gives the cached user. */
    static MySelfInfo cachedUserLogsIn() {
        MySelfInfo cached = new MySelfInfo(RuntimeEnvironment.getApplication());
        cached.getCache();
        assertEquals("600", RobotPhoneApplication.getInstance().getApplicationComponent().dataRepositoryClient()
                .loginUsesig(cached.getId(), cached.getPassword()).toBlocking().single());
        return cached;
    }

    /** A robot server stand-in per test class; robot.server keeps its local address after it stops. */
    public abstract static class WithServer {

        protected static RobotServer server;

        @BeforeClass
        public static void startServer() throws Exception {
            server = RobotServer.start(0);
            System.setProperty("robot.server", server.url());
        }

        @AfterClass
        public static void stopServer() {
            server.stop();
        }

        /** Types the phone (shown as given), taps send_bt, waits for the countdown; gives the texted code. */
        protected static String sendCode(Activity screen, int phoneField, String phone, String shown) {
            EditText field = (EditText) screen.findViewById(phoneField);
            type(field, phone);
            assertEquals(shown, field.getText().toString());
            Button send = (Button) screen.findViewById(R.id.send_bt);
            tap(send);
            waitFor("the countdown", () -> send.getText().toString().startsWith("已发送"));
            String code = server.lastSmsCode(phone);
            assertNotNull(code);
            return code;
        }

        /** Types the phone, taps send_bt and waits for the given refusal; no code was texted. */
        protected static void sendCodeRefused(Activity screen, int phoneField, String phone, int message) {
            type((EditText) screen.findViewById(phoneField), phone);
            tap(screen.findViewById(R.id.send_bt));
            waitForRefusal(screen, message);
            assertNull(server.lastSmsCode(phone));
        }

        /** Types the code, taps the screen's next button and waits for the screen it starts. */
        protected static ShadowActivity.IntentForResult enterCode(Activity screen, String code, int next, String what) {
            type((EditText) screen.findViewById(R.id.input_code), code);
            tap(screen.findViewById(next));
            return waitForStarted(screen, what);
        }
    }
}
