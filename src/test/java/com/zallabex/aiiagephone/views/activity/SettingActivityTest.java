/*
 * Drives the settings screen under Robolectric for a logged-in seed account. It covers the
 * Wi-Fi-only switch, logout, and account deletion while robots are still bound. Each test logs in
 * through RobotsTestSupport.loggedIn and keeps the result in s, whose graph holds the app's user
 * and robot objects that the asserts read back. The deletion tests share deletionWithRobotsBound:
 * MainActivity first caches the robot list, then deletion is confirmed, and each test answers the
 * server's follow-up question through question().
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.nextStarted;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * SettingActivity (opened as MeFragment opens it) against the robot server and IM
 * stand-ins. Seed user 13800000001 is admin of robot 200001, whose family also holds 13800000002.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Built by RobotsTestSupport.stopLogin; as the tearDown note in TalkMediaTest shows, it stops
     * the login once a test ends.
     */
    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    /**
     * Set by each test, or by deletionWithRobotsBound, from loggedIn. Its graph gives the cached
     * user and robot objects the asserts reread, and robotIds() gives the server's robot list.
     */
    private RobotsTestSupport s;

    /**
     * Builds a fresh SettingActivity through setup() on every call, so a second call shows what a
     * newly created screen reads from stored state rather than from the earlier screen's views.
     */
    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Polls until the latest dialog is a MaterialDialog whose content equals this text exactly,
     * then returns it. Deletion shows two questions one after the other, so matching the full text
     * keeps the earlier question from being taken for the later one.
     */
    private static MaterialDialog question(String content) {
        waitFor(content, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && content.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theWifiOnlySwitchIsKeptForThePictureLoaders() throws Exception {
        s = RobotsTestSupport.loggedIn("13800000001");
        Switch onlyWifi = (Switch) settings().findViewById(R.id.only_wifi);
        assertFalse(onlyWifi.isChecked());
        // The next line reads getWifiLoadCache straight after the tap, so the switch is expected
        // to update MySelfInfo within the tap itself.
        tap(onlyWifi);
        assertTrue(s.graph.mySelfInfo().getWifiLoadCache());
        // A second, newly built screen shows the switch checked, which proves the value is read
        // back when the screen is created.
        assertTrue(((Switch) settings().findViewById(R.id.only_wifi)).isChecked());
    }

    @Test
    public void loggingOutLeavesImClearsTheCachesAndOpensLogin() throws Exception {
        s = RobotsTestSupport.loggedIn("13800000001");
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        SettingActivity screen = settings();
        tap(screen.findViewById(R.id.setting_logout));
        // Confirms logout by clicking the positive button of the confirmation dialog, found by its
        // view id.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();

        // The next activity started must be LoginActivity, and the settings screen must be
        // finishing.
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(NIMClient.getStatus() == StatusCode.LOGINED);
        MySelfInfo me = s.graph.mySelfInfo();
        // getCache is called for its effect of reloading me, and its result is unused. The null
        // checks therefore see what was left in the cache, not only the in-memory fields.
        me.getCache();
        assertNull(me.getUserID());
        assertNull(me.getPassword());
        MyRobotInfo robots = s.graph.myRobotInfo();
        // Same reload for the robot list, which must be empty after logout.
        robots.getRobotListCache();
        assertTrue(robots.getArrRobotInfoBean().isEmpty());
    }

    /**
     * The settings screen once the main screen has listed the user's robots (and cached them, as
     * it does after login), and the account deletion asked for: the server answers that robots are
     * still bound.
     */
    private SettingActivity deletionWithRobotsBound(String phone, String... joined) throws Exception {
        s = RobotsTestSupport.loggedIn(phone);
        for (String rid : joined) {
            // Each extra robot id is joined by accepting a relation on the server, which must
            // answer 600 before the flow goes on. With no ids, the account keeps only the robots
            // it already holds.
            assertEquals("600", RobotsTestSupport.await(s.graph.dataRepositoryClient()
                    .acceptRelation(phone, rid, "奶奶", s.graph.mySelfInfo().getUserID())).getCode());
        }
        // The application made its OSS clients before robot.server named the stand-in.
        RobotPhoneApplication.getInstance().getOssBaseInteraction().InitOss(RobotPhoneApplication.getInstance());
        // MainActivity is started so that it lists and caches the robots, as it does after login.
        // The wait below calls getRobotListCache again on every poll until the list is non-empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyRobotInfo robots = s.graph.myRobotInfo();
        waitFor("the robot list", () -> {
            robots.getRobotListCache();
            return !robots.getArrRobotInfoBean().isEmpty();
        });
        // Empties the queue of activities MainActivity started, so that the login intent asserted
        // after deletion is the next one found.
        while (nextStarted(main) != null) {
            // what the main screen started is not looked at here
        }
        SettingActivity screen = settings();
        // Tapping setting_reset and confirming sends the deletion. With robots still bound, this
        // leads to the question each test then waits for.
        tap(screen.findViewById(R.id.setting_reset));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        return screen;
    }

    @Test
    public void deletingTheAccountFirstGivesUpItsRobots() throws Exception {
        SettingActivity screen = deletionWithRobotsBound("13800000001");
        // Answering yes gives up the account's robots. Only then does the second question appear,
        // and the server's robot list is checked empty before it is confirmed.
        question("账号下有机器人未删除!是否确认删除？").getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog last = question("您已清空机器人列表!是否残忍注销此账号么？");
        assertTrue(s.robotIds().isEmpty());
        last.getActionButton(DialogAction.POSITIVE).performClick();

        // Deletion finishes asynchronously, so the test waits for the screen to finish before
        // reading the toast and the started intent.
        waitFor("the login screen", screen::isFinishing);
        assertEquals("删除账号成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Logging in again with the deleted phone and password must now give 608, so the account
        // is gone on the server and not only locally.
        assertEquals("608", s.graph.dataRepositoryClient().loginUsesig("13800000001", "123456").toBlocking().single());
    }

    @Test
    public void givingUpTwoRobotsLeavesTheFamilyOfEach() throws Exception {
        // 13800000003 has robot 200002 and joins 200003 (as when accepting an invitation).
        SettingActivity screen = deletionWithRobotsBound("13800000003", "200003");
        question("账号下有机器人未删除!是否确认删除？").getActionButton(DialogAction.POSITIVE).performClick();
        // The loading dialog is slightly see-through; the screen under it is not.
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0f);
        // Waits until exactly two team-quit calls are recorded, then checks one per team id, so
        // each robot's family is left once and neither is left twice.
        waitFor("both families left", () -> RobotsTestSupport.sent("team quit").size() == 2);
        assertEquals(1, RobotsTestSupport.sent("team quit team=1000200002").size());
        assertEquals(1, RobotsTestSupport.sent("team quit team=1000200003").size());
    }

    @Test
    public void givingUpTheRobotsWithoutNetworkAsksToTryAgain() throws Exception {
        SettingActivity screen = deletionWithRobotsBound("13800000002");
        MaterialDialog question = question("账号下有机器人未删除!是否确认删除？");
        String server = System.getProperty("robot.server");
        // Points robot.server at an address the requests can't reach, so giving up the robots
        // fails. The saved value is restored once the hint shows.
        System.setProperty("robot.server", "http://127.0.0.1:9");
        question.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the hint", () -> "删除机器人失败，请重试!".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("robot.server", server);
        assertFalse(screen.isFinishing());
        // The screen stays open and the server still lists the account's single robot, so the
        // failed attempt changed nothing.
        assertEquals(Collections.singletonList("200001"), s.robotIds());
    }
}
