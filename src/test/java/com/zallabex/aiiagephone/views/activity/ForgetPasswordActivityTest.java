package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.type;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import robotserver.RobotServer;

/**
 * A3: a registered user (seed 13800000003 / 123456) who forgot the password gets a code, verifies
 * it, sets a new password on RegisterSettingPasswordActivity (pwd_flag 101) and is logged in with
 * it, against the robot server stand-in and the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private static RobotServer server;

    private Context app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = RobotServer.start(0);
        System.setProperty("robot.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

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
        assertEquals("600", client.loginUsesig(phone, "123456").toBlocking().single());

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent(app, ForgetPasswordActivity.class)).setup().get();
        EditText phoneField = (EditText) forget.findViewById(R.id.fgtpwd_PhoneNumber);
        type(phoneField, phone);
        assertEquals("138 0000 0003", phoneField.getText().toString());
        Button send = (Button) forget.findViewById(R.id.send_bt);
        tap(send);
        waitFor("the countdown", () -> send.getText().toString().startsWith("已发送"));
        String code = server.lastSmsCode(phone);
        assertNotNull(code);

        type((EditText) forget.findViewById(R.id.input_code), code);
        tap(forget.findViewById(R.id.next_forgetpassword));
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor("the new password screen",
                () -> (started[0] = shadowOf(forget).getNextStartedActivityForResult()) != null);
        Intent toPassword = started[0].intent;
        assertEquals(RegisterSettingPasswordActivity.class.getName(), toPassword.getComponent().getClassName());
        assertEquals(101, toPassword.getIntExtra("pwd_flag", 0));

        RegisterSettingPasswordActivity password =
                Robolectric.buildActivity(RegisterSettingPasswordActivity.class, toPassword).setup().get();
        type((EditText) password.findViewById(R.id.registerSetPwd), "abc789");
        tap(password.findViewById(R.id.finish_bt));
        waitFor("the reset to end", password::isFinishing);
        assertEquals(190, shadowOf(password).getResultCode());
        assertEquals(phone, NimStandIn.currentAccount());

        shadowOf(forget).receiveResult(toPassword, 190, null);
        assertTrue(forget.isFinishing());
        assertEquals(190, shadowOf(forget).getResultCode());

        assertEquals("606", client.loginUsesig(phone, "123456").toBlocking().single());
        // The next auto-login reads the cache: it must hold the new password.
        MySelfInfo cached = new MySelfInfo(app);
        cached.getCache();
        assertEquals(phone, cached.getId());
        assertEquals("600", client.loginUsesig(cached.getId(), cached.getPassword()).toBlocking().single());
    }

    @Test
    public void unregisteredPhoneGetsNoCode() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent(app, ForgetPasswordActivity.class)).setup().get();
        type((EditText) forget.findViewById(R.id.fgtpwd_PhoneNumber), "13977778888");
        tap(forget.findViewById(R.id.send_bt));

        String expected = forget.getString(R.string.phone_has_not_been_registered);
        waitFor("the refusal", () -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.lastSmsCode("13977778888"));
        assertFalse(forget.isFinishing());
    }
}
