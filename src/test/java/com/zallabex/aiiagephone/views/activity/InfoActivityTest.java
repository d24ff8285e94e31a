/*
 * Covers InfoActivity: the version label, the help entries that open a page and come back, the
 * invite screen, the support call through a confirm dialog, and the update check. In the first
 * test the server offers the app's own version, so no prompt should start while the main looper
 * runs for three seconds. The second test writes a copy of the seed with a higher versionCode to a
 * temporary file and points robot.server.seed at it before logging in. It puts the phone on mobile
 * data and then follows the intents from the prompt to the download and then the installer.
 * tearDown clears the property for the tests that follow.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.nextStarted;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.open;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.startedFromApp;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * InfoActivity (opened as SettingActivity opens it): the version, the help screens, the
 * support call, the invite screen, and the update check against the robot server stand-in, whose
 * seed offers version 1160, this app's own.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    /**
     * Set when each test logs in, which keeps the login alive until the rule ends it.
     */
    private RobotsTestSupport s;

    /** Runs before stopLogin() stops the login. */
    @After
    public void tearDown() {
        // Clears the seed override set by the update test, so a later login uses the default seed.
        // Clearing it has no effect when it was never set.
        System.clearProperty("robot.server.seed");
    }

    /**
     * Taps the entry and builds the page it started. It checks that the page title matches the
     * given string resource, then taps back and expects the page to be finishing.
     */
    private static void opensAndGoesBack(InfoActivity info, int entry, Class<? extends Activity> type, int title) {
        tap(info.findViewById(entry));
        Activity page = open(info, type);
        assertEquals(page.getString(title), text(page, R.id.main_title));
        tap(page.findViewById(R.id.main_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void showsTheVersionAndOpensHelpCallInviteButNoPromptForTheNewestVersion() throws Exception {
        s = RobotsTestSupport.loggedIn("13800000001");
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals("小武 V1.16.0", text(info, R.id.info_version));
        opensAndGoesBack(info, R.id.info_function, FunctionActivity.class, R.string.settings_function);
        opensAndGoesBack(info, R.id.info_QNA, QuestionActivity.class, R.string.settings_question);

        tap(info.findViewById(R.id.info_invite));
        assertEquals(InviteActivity.class.getName(), nextStarted(info).getComponent().getClassName());

        tap(info.findViewById(R.id.info_TEL));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent call = nextStarted(info);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        tap(info.findViewById(R.id.check_updata));
        // The update check answers asynchronously. This idles the main looper every 50 ms for
        // three seconds so that a late prompt would still surface, and nextStarted must then find
        // nothing.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(nextStarted(info));
    }

    /** The phone on mobile data, not Wi-Fi, its networks named as Android names them. */
    private static void onMobileData() {
        // Makes mobile the active, connected network and Wi-Fi disconnected. The type names are
        // set through reflection so that code reading getTypeName sees "MOBILE" and "WIFI".
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(mobile);
    }

    @Test
    public void aNewerVersionIsAskedForOnMobileDataDownloadedAndOfferedForInstall() throws Exception {
        // The seed is read from a path relative to the working directory. The replace needs the
        // exact text "versionCode": 1160, with one space, and if that text is absent the copy is
        // unchanged and no prompt follows.
        String seed = new String(Files.readAllBytes(Paths.get("stubs", "robotserver", "seed.json")), StandardCharsets.UTF_8);
        File newer = File.createTempFile("seed", ".json");
        Files.write(newer.toPath(), seed.replace("\"versionCode\": 1160", "\"versionCode\": 1161").getBytes(StandardCharsets.UTF_8));
        // Set before loggedIn, because the server this test logs in against has to read the copied
        // seed.
        System.setProperty("robot.server.seed", newer.getPath());
        s = RobotsTestSupport.loggedIn("13800000001");
        onMobileData();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();

        tap(info.findViewById(R.id.check_updata));
        // The prompt is started from the application context, not from the activity, so
        // startedFromApp waits for it there.
        Intent update = startedFromApp("the update prompt");
        assertEquals(DialogActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(100, update.getIntExtra("flag", -1));
        assertEquals(0, update.getIntExtra("update_type", -1));
        // Builds DialogActivity from the prompt intent, and tapping its positive button starts the
        // download.
        Robolectric.buildActivity(DialogActivity.class, update).setup();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));

        Intent ready = startedFromApp("the downloaded package");
        // Once the download finishes, a second DialogActivity intent arrives with update_type 3.
        assertEquals(3, ready.getIntExtra("update_type", -1));
        Robolectric.buildActivity(DialogActivity.class, ready).setup();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));

        Intent install = startedFromApp("the installer");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent's data path points to the downloaded package, which must be a
        // non-empty file.
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }
}
