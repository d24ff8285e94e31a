/*
 * Runs the forgotten-password flow against the robot server and the IM layer. It uses the
 * sendCode, enterCode and sendCodeRefused helpers inherited from the WithServer base. The first
 * test first shows that the old password still logs in, then sends and enters a code and sets a
 * new password. It then checks that the old password now gets a different answer and that the
 * cached user logs in. The second test checks that a number the server doesn't know is refused and
 * that the screen stays open.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.cachedUserLogsIn;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.finishPasswordStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A registered user (seed 13800000003 / 123456) who forgot the password gets a code, verifies
 * it, sets a new password on RegisterSettingPasswordActivity (pwd_flag 101) and is logged in with
 * it, against the robot server stand-in and the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest extends AccountTestSupport.WithServer {

    /**
     * The Robolectric application context, used to build explicit intents for
     * ForgetPasswordActivity.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.useSharedExternalStorage();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void resetsThePasswordWithACodeAndLogsInWithTheNewOne() {
        String phone = "13800000003";
        DataRepositoryClient client = RobotPhoneApplication.getInstance().getApplicationComponent().dataRepositoryClient();
        MySelfInfo me = RobotPhoneApplication.getInstance().getApplicationComponent().mySelfInfo();
        // An earlier login on this phone left the old password in the cache.
        me.setPassword("123456");
        // This is the baseline. The old password answers "600" before the reset, so the different
        // answer at the end comes from the reset and not from the seed.
        assertEquals("600", client.loginUsesig(phone, "123456").toBlocking().single());

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent(app, ForgetPasswordActivity.class)).setup().get();
        // Enters the phone number and returns the code the server issued, which enterCode types in
        // next.
        String code = sendCode(forget, R.id.fgtpwd_PhoneNumber, phone, "138 0000 0003");

        // enterCode waits for the next screen and returns the intent that started it. The class
        // name and the pwd_flag extra of that intent are checked below.
        Intent toPassword = enterCode(forget, code, R.id.next_forgetpassword, "the new password screen").intent;
        assertEquals(RegisterSettingPasswordActivity.class.getName(), toPassword.getComponent().getClassName());
        assertEquals(101, toPassword.getIntExtra("pwd_flag", 0));

        // Completes RegisterSettingPasswordActivity with the new password. Afterwards the IM
        // account is the phone number, which shows that the login with the new password went
        // through.
        finishPasswordStep(toPassword, "abc789", "the reset to end");
        assertEquals(phone, NimStandIn.currentAccount());

        // Hands result code 190 back as if the password screen had returned. The forget screen
        // then finishes and passes the same code up to its own caller.
        shadowOf(forget).receiveResult(toPassword, 190, null);
        assertTrue(forget.isFinishing());
        assertEquals(190, shadowOf(forget).getResultCode());

        // The old password now gets "606" instead of the "600" seen before the reset.
        assertEquals("606", client.loginUsesig(phone, "123456").toBlocking().single());
        assertEquals(phone, cachedUserLogsIn().getId());
    }

    @Test
    public void unregisteredPhoneGetsNoCode() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent(app, ForgetPasswordActivity.class)).setup().get();
        sendCodeRefused(forget, R.id.fgtpwd_PhoneNumber, "13977778888", R.string.phone_has_not_been_registered);
        // After a refusal the screen stays open, so the user can correct the number.
        assertFalse(forget.isFinishing());
    }
}
