/*
 * Opens the registration password step directly, with the extras the profile screen would pass,
 * and checks its two guards. The first is the dialog explaining the password rule; the second is
 * the question asked before leaving, whose confirmation drops the recorded face pictures.
 * openPasswordStep builds a fresh activity before each test, after storage is set up so the second
 * test can create the face directory.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;

import com.zallabex.aiiagephone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * The password step of registering, as FillinginMyInfo opens it (pwd_flag 100): the password rule and the
 * question before leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterSettingPasswordActivityTest {

    private RegisterSettingPasswordActivity activity;

    @Before
    public void openPasswordStep() throws Exception {
        AccountTestSupport.useSharedExternalStorage();
        // The extras stand in for the profile step's output: phone, name, birthday, portrait
        // string and sex, under the keys the screen reads.
        Bundle bundle = new Bundle();
        bundle.putInt("pwd_flag", 100);
        bundle.putCharSequence("phonenum_rgster", "13933334444");
        bundle.putCharSequence("name_rgster", "小红");
        bundle.putCharSequence("birthday_rgster", "2001-02-03");
        bundle.putCharSequence("encodedString_rgster", "");
        bundle.putInt("sex_rgster", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterSettingPasswordActivity.class)
                .putExtras(bundle);
        activity = Robolectric.buildActivity(RegisterSettingPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void passwordBreakingTheRuleIsExplainedAndNotSent() {
        EditText password = (EditText) activity.findViewById(R.id.registerSetPwd);
        // Each password breaks the rule in one way: five characters, an underscore, seventeen
        // characters; the six-character abc123 used in RegisterActivityTest is accepted.
        for (String bad : new String[]{"abc12", "abc_123", "abcdefghij1234567"}) {
            password.setText(bad);
            tap(activity.findViewById(R.id.finish_bt));

            AlertDialog rule = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(rule);
            assertTrue(rule.isShowing());
            rule.findViewById(R.id.button_confirm).performClick();
            assertFalse(rule.isShowing());
            // reset clears the recorded dialogs, so in the next round getLatestAlertDialog can
            // only return the newly shown rule dialog.
            ShadowAlertDialog.reset();
        }
        // None of the three attempts may close the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingAndThenDropsTheFaces() throws Exception {
        File faces = new File(Environment.getExternalStorageDirectory(), "zallabexPhonePicturesFaceC");
        faces.mkdirs();
        // A single file in the face directory lets the test see whether leaving deletes it.
        assertTrue(new File(faces, "0.jpg").createNewFile());

        // The system back key and the on-screen main_back view must both ask the same question;
        // cancel keeps the screen and the files.
        activity.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.findViewById(R.id.button_cancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(faces.exists());

        tap(activity.findViewById(R.id.main_back));
        ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming must finish with result 200 and delete the face directory, so an abandoned
        // registration leaves no face pictures behind.
        ask.findViewById(R.id.button_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(200, shadowOf(activity).getResultCode());
        assertFalse(faces.exists());
    }
}
