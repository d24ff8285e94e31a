/*
 * Checks a launch with no saved user. The package's launch intent must name SplashActivity, which
 * then starts LoginActivity, finishes, shows no toast and starts nothing else. The login screen
 * opens with an empty phone field and a login button that isn't clickable.
 */
package com.zallabex.aiiagephone.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Auto-login at launch: on a fresh install (no saved user) the launcher goes straight to
 * the login screen, without a login attempt or a message.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutSavedUserTheLauncherOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof RobotPhoneApplication);
        // getLaunchIntentForPackage resolves the launcher activity declared in the manifest, so
        // this fails if another activity takes that role.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idles the main looper so that work the splash posted runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(ShadowToast.getLatestToast());
        // A second read returning null shows that exactly one activity was started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.username);
        assertEquals("", phone.getText().toString());
        // With nothing typed yet, the login button stays unclickable.
        assertFalse(login.findViewById(R.id.login).isClickable());
    }
}
