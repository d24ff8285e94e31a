/*
 * Exercises invite code redemption on InviteActivity under Robolectric. The redeem helper sets the
 * shared field s from RobotsTestSupport.loggedIn for phone 13800000002, builds and sets up a fresh
 * InviteActivity, enters the code and taps the next button, so s is usable only after redeem. An
 * accepted code must close the screen, show a toast and set the market flag in MyRobotInfo, and a
 * later server login must set that flag again. An unknown code must leave the screen open with a
 * MaterialDialog hint and the flag unset.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.data.entities.MyRobotInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Redeeming an invite code on InviteActivity (opened as InfoActivity opens it) against the
 * robot server stand-in, whose seed codes are HWJ2018A1..C3.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    /**
     * Assigned only inside redeem, so each test reads s.graph only after calling redeem.
     */
    private RobotsTestSupport s;

    private InviteActivity redeem(String code) throws Exception {
        s = RobotsTestSupport.loggedIn("13800000002");
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.input_invite_code)).setText(code);
        // The outcome of this tap is waited for by the callers instead of being checked at once.
        tap(screen.findViewById(R.id.input_next));
        return screen;
    }

    @Test
    public void redeemsACodeForTheUserAndTurnsOnTheMarketScreens() throws Exception {
        InviteActivity screen = redeem("HWJ2018A1");
        waitFor("the confirmation", screen::isFinishing);
        assertEquals("成功激活市场版功能，请去“发现”中使用", ShadowToast.getTextOfLatestToast());
        MyRobotInfo robots = s.graph.myRobotInfo();
        assertTrue(robots.isMarketShowFlag());

        // The server keeps the user as an invited one: the next login reports it again.
        robots.setMarketShowFlag(false);
        // Because the flag was cleared locally just before, the true checked next can only come
        // from this login's response; toBlocking().single() blocks until the login code arrives.
        assertEquals("600", s.graph.dataRepositoryClient().loginUsesig("13800000002", "123456").toBlocking().single());
        assertTrue(robots.isMarketShowFlag());
    }

    @Test
    public void aWrongCodeShowsTheHint() throws Exception {
        InviteActivity screen = redeem("HWJ0000X9");
        waitFor("the hint", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog hint = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("邀请码不存在", text(hint.getCustomView(), R.id.et_show));
        assertFalse(screen.isFinishing());
        assertFalse(s.graph.myRobotInfo().isMarketShowFlag());
    }
}
