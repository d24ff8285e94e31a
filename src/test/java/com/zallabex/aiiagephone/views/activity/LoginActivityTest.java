/*
 * Checks LoginActivity under Robolectric against the robot server and IM layer that
 * AccountTestSupport.WithServer sets up. openLogin builds a fresh LoginActivity before each test
 * and keeps its phone and password fields. Each test types credentials, taps login and waits for
 * the result. A known account must finish the screen, start MainActivity and leave the IM layer
 * and MySelfInfo logged in. A wrong password must show the refusal and stay. An unknown number
 * must offer registration and pass the number to RegisterActivity.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.nextStarted;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.type;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitForRefusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.data.entities.MySelfInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Logging in with phone and password on LoginActivity, against the robot server stand-in
 * (seed user 13800000001 / 123456) and the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountTestSupport.WithServer {

    private LoginActivity activity;
    private EditText phone;
    private EditText password;

    @Before
    public void openLogin() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phone = (EditText) activity.findViewById(R.id.username);
        password = (EditText) activity.findViewById(R.id.password);
    }

    @Test
    public void logsInOnServerAndImThenOpensMain() {
        type(phone, "13800000001");
        // The phone field spaces the digits as 3, 4 and 4 while typing; the ID stored after login
        // has no spaces.
        assertEquals("138 0000 0001", phone.getText().toString());
        type(password, "123456");

        tap(activity.findViewById(R.id.login));

        waitFor("MainActivity to open", () -> activity.isFinishing());
        // nextStarted returns the intent the activity started before finishing.
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Both logins ran: the IM account is the plain phone number.
        assertEquals("13800000001", NimStandIn.currentAccount());
        MySelfInfo me = RobotPhoneApplication.getInstance().getApplicationComponent().mySelfInfo();
        assertEquals("13800000001", me.getId());
        assertEquals("123456", me.getPassword());
        // The server's token is kept in MySelfInfo.
        assertFalse(me.getServerToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        type(phone, "13800000002");
        type(password, "654321");

        tap(activity.findViewById(R.id.login));

        // 13800000002 exists but this is not its password, so the user_pwd_err refusal is
        // expected, not the registration offer.
        waitForRefusal(activity, R.string.user_pwd_err);
        assertFalse(activity.isFinishing());
        // No other screen was started.
        assertNull(nextStarted(activity));
    }

    @Test
    public void unregisteredPhoneOffersRegistration() {
        type(phone, "13999990000");
        type(password, "123456");

        tap(activity.findViewById(R.id.login));

        waitFor("the registration offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        TextView text = (TextView) offer.findViewById(R.id.showDialog_IfNeedRgster_tv_1_R);
        // The offer quotes the number in its spaced form.
        assertTrue(text.getText().toString().contains("139 9999 0000"));

        offer.findViewById(R.id.dialog_changename_zhuce_bt).performClick();

        Intent register = nextStarted(activity);
        assertNotNull(register);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // RegisterActivity gets the number as typed, spaces included, under USERPHONE.
        assertEquals("139 9999 0000", register.getStringExtra("USERPHONE"));
        // Choosing to register also dismisses the offer.
        assertFalse(offer.isShowing());
    }
}
