/*
 * Drives the profile screen of a logged-in seed user under Robolectric and checks each edit twice:
 * on screen, and in the server's copy. The first test changes the nickname through the input
 * dialog, the birthday through the wheel picker and the sex by a tap. It waits after each change
 * because the label does not update at once. The second test picks a portrait from the album, lets
 * it be cropped and uploaded, then reads back the stored address. Each test must call
 * RobotsTestSupport.loggedIn before building the activity, since s is set only there and
 * fromServer and the waits read it.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.type;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.portraitFromAlbum;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.customviews.pick_view.WheelTime;
import com.zallabex.aiiagephone.views.customviews.pick_view.WheelView;
import com.zallabex.data.entities.MySelfInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;

/**
 * Seed user 13800000002 (李妈妈, born 1987-09-12, gender 0) changes her profile on
 * PersonalInformationActivity (opened as MeFragment opens it) against the robot server stand-in;
 * like every seed user she has no portrait (the server sends "").
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {

    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    /**
     * Assigned by each test through RobotsTestSupport.loggedIn; until then it is null, so
     * fromServer and the wait conditions must not run before that call.
     */
    private RobotsTestSupport s;

    /** The profile as the server now holds it: a new login reads it into MySelfInfo. */
    private MySelfInfo fromServer() {
        // Logging in again makes the app refill the graph's MySelfInfo from the server, so the
        // returned object shows what was stored rather than what the screen set locally; the
        // assertion fails unless the login answers "600".
        assertEquals("600", s.graph.dataRepositoryClient().loginUsesig("13800000002", "123456").toBlocking().single());
        return s.graph.mySelfInfo();
    }

    @Test
    public void nicknameBirthdayAndSexAreSavedAndShown() throws Exception {
        s = RobotsTestSupport.loggedIn("13800000002");
        // setup() takes the activity through create, start and resume, so the profile views are
        // already filled when the first label is read.
        PersonalInformationActivity screen = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals("李妈妈", text(screen, R.id.person_iv_name));

        tap(screen.findViewById(R.id.person_name));
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fourteen characters are typed but the wait below expects only the first twelve, so the
        // screen is expected to cut longer nicknames down to twelve.
        type((EditText) nameDialog.findViewById(R.id.et_show), "一二三四五六七八九十甲乙丙丁");
        tap(nameDialog.findViewById(R.id.button_queding_dialog_input_name));
        // Polled with waitFor because the tap does not change the label synchronously.
        waitFor("the new nickname", () -> "一二三四五六七八九十甲乙".equals(text(screen, R.id.person_iv_name)));

        tap(screen.findViewById(R.id.person_birthday));
        WheelView year = (WheelView) screen.findViewById(R.id.year);
        // Year wheel positions count from WheelTime.START_YEAR, so subtracting it turns the wanted
        // year into a wheel index; month and day keep the seed values, which is why only the year
        // differs in the expected text.
        year.setCurrentItem(1990 - WheelTime.START_YEAR);
        tap(screen.findViewById(R.id.btnSubmit));
        waitFor("the new birthday", () -> "1990-09-12".equals(text(screen, R.id.person_birthday_text)));

        tap(screen.findViewById(R.id.women));
        // The wait is on the model's int sex, which tapping the women button must set to 1; the
        // label is read only after that.
        waitFor("the new sex", () -> s.graph.mySelfInfo().getSex() == 1);
        assertEquals(screen.getString(R.string.women), text(screen, R.id.person_sex_text));

        // The server copy is read last, so all three edits must have reached the server and not
        // just the screen.
        MySelfInfo saved = fromServer();
        assertEquals("一二三四五六七八九十甲乙", saved.getNickName());
        assertEquals("1990-09-12", saved.getBirthday());
        assertEquals(1, saved.getSex());
    }

    @Test
    public void aPortraitFromTheAlbumIsCroppedUploadedAndShown() throws Exception {
        AccountTestSupport.useSharedExternalStorage();
        s = RobotsTestSupport.loggedIn("13800000002");
        PersonalInformationActivity screen = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();

        tap(screen.findViewById(R.id.person_touxiang));
        // The intent the helper returns must be a crop request, which shows that the album pick
        // leads on to cropping before any upload.
        assertEquals("com.android.camera.action.CROP", portraitFromAlbum(screen).getAction());

        // String.valueOf turns a null portrait into the text "null", so the condition keeps
        // polling instead of throwing while the upload is still running.
        waitFor("the new portrait", () -> String.valueOf(s.graph.mySelfInfo().getUserPortrait_str())
                .contains("/robot_portraits/13800000002"));
        String address = s.graph.mySelfInfo().getUserPortrait_str();
        // Opening the stored address shows that the upload is actually served; read returns -1 on
        // an empty stream, so at least one byte must come back.
        try (InputStream in = new URL(address).openStream()) {
            assertTrue(in.read(new byte[16]) > 0);
        }
        // A fresh login must return the same address, so the portrait is saved on the server and
        // not only in memory.
        assertEquals(address, fromServer().getUserPortrait_str());
    }
}
