/*
 * Covers the robot list screen and the two ways to bind a robot, by typed number and by QR code,
 * checking the screens started and the IM team requests recorded. robotList logs a seed user in
 * and opens the list. After that, open and returnResult pass each started activity along and hand
 * its result back by hand. openSheet and scan reach the add sheet and the scanner, and the
 * scanner's answer must be preset with CaptureActivity.setNextScan before the sheet opens it.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.nextStarted;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.open;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.returnResult;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.row;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.sent;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.zallabex.aiiagephone.R;
import com.zallabex.common.utils.events.EventRefresh;
import com.zallabex.data.entities.MySelfInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/**
 * The user's robot list (RobotManageActivity, opened as MeFragment opens it) and binding a
 * robot by its number or by its QR code, against the robot server and IM stand-ins. Robot 200003
 * has no family yet; 200001 is the robot of 13800000001 and 13800000002, 200002 of 13800000003.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotBindingTest {

    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    private RobotsTestSupport s;

    /**
     * Logs the user in, opens the list and checks its first row, so every test starts from a
     * loaded list; it also sets s for the test's later calls.
     */
    private RobotManageActivity robotList(String phone, String robotName) throws Exception {
        s = RobotsTestSupport.loggedIn(phone);
        RobotManageActivity robots = RobotsTestSupport.robotList();
        assertEquals(robotName, text(row(robots.findViewById(R.id.robot_list), 0), R.id.robot_list_name));
        return robots;
    }

    /**
     * Opens the add-robot sheet. The add button (a ShakeImageView) clicks at the end of its release
     * animation, so it is pressed and let go as a finger does.
     */
    private static void openSheet(Activity robots) {
        View add = robots.findViewById(R.id.robot_add_btn);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            // Each event uses the same time for down and event time, at the same point; 300 ms of
            // looper time after each lets the release animation run up to its click.
            add.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    @Test
    public void listsTheRobotsAndShowsTheEmptyStateWhenARefreshFindsNone() throws Exception {
        RobotManageActivity robots = robotList("13800000002", "小武");
        assertEquals(View.GONE, robots.findViewById(R.id.rl_no_robot).getVisibility());

        MySelfInfo me = s.graph.mySelfInfo();
        // The membership is deleted directly through the data client, and the EventRefresh on the
        // rxbus then makes the open list reload and find nothing.
        assertEquals("600", s.graph.dataRepositoryClient()
                .deleteUser("200001", me.getUserID(), me.getUserID()).toBlocking().single().getCode());
        s.graph.rxbus().send(new EventRefresh("unbound"));

        waitFor("the empty state", () -> robots.findViewById(R.id.rl_no_robot).getVisibility() == View.VISIBLE);
        // In the empty state the adapter has zero items and the add button is hidden as well.
        assertEquals(0, ((RecyclerView) robots.findViewById(R.id.robot_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, robots.findViewById(R.id.robot_add_btn).getVisibility());
    }

    @Test
    public void bindsARobotByItsNumberWithAJoinRequest() throws Exception {
        RobotManageActivity robots = robotList("13800000001", "小武");
        openSheet(robots);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_robotid).performClick();
        InputRobotidActivity input = open(robots, InputRobotidActivity.class);
        EditText number = input.findViewById(R.id.input_robotid);
        // With no number entered, pressing next must not even show a loading dialog.
        tap(input.findViewById(R.id.input_next));
        assertFalse("no loading dialog without a number", ShadowDialog.getLatestDialog().isShowing());

        // A robot the user already has is refused with a toast right away; an unknown number needs
        // the server, so its toast is awaited and no screen may start.
        number.setText("200001");
        tap(input.findViewById(R.id.input_next));
        assertEquals("机器人已存在", ShadowToast.getTextOfLatestToast());
        number.setText("999999");
        tap(input.findViewById(R.id.input_next));
        waitFor("the refusal", () -> "机器人号码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(input));

        number.setText("200003");
        tap(input.findViewById(R.id.input_next));
        // A robot without a family passes the lookup and opens the add screen, which the test
        // waits for before opening it.
        waitFor("the robot", () -> shadowOf(input).peekNextStartedActivity() != null);
        AddRobotidActivity add = open(input, AddRobotidActivity.class);
        assertEquals("小斌", text(add, R.id.add_robotname));
        ((EditText) add.findViewById(R.id.add_robotmessage)).setText("我是王爸爸");
        tap(add.findViewById(R.id.add_robot_next));

        // Exactly one team apply must be recorded, carrying the postscript and addressed to the
        // robot's team, whose id is the robot number behind the prefix 1000.
        assertEquals(Collections.singletonList("team apply team=1000200003 postscript=我是王爸爸 -> 808"),
                sent("team apply"));
        // Results go back first from the add screen to the input screen, then to the list, which
        // then shows the waiting toast.
        returnResult(input, add);
        returnResult(robots, input);
        assertEquals("等待对方验证通过", ShadowToast.getTextOfLatestToast());
    }

    /** Scans code with the scanner stand-in that from starts from its add sheet (dialog). */
    private static void scan(Activity from, String code, Runnable openSheet) {
        // The next scan result is set before the sheet opens the scanner; open then starts the
        // scanner, and returnResult hands its answer back to from.
        CaptureActivity.setNextScan(code);
        openSheet.run();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_qrcode).performClick();
        returnResult(from, open(from, CaptureActivity.class));
    }

    private static AddRobotidActivity addRobotScreen(Activity from) {
        // The add screen starts only after a server lookup, so its start is polled before it is
        // opened.
        waitFor("the robot", () -> shadowOf(from).peekNextStartedActivity() != null);
        return open(from, AddRobotidActivity.class);
    }

    @Test
    public void bindsARobotByQrCodeFromTheListAndFromTheVideoTab() throws Exception {
        RobotManageActivity robots = robotList("13800000003", "小文");
        // A code containing a dash is refused as invalid, and nothing starts.
        scan(robots, "20-0003", () -> openSheet(robots));
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(robots));

        scan(robots, "200003", () -> openSheet(robots));
        AddRobotidActivity add = addRobotScreen(robots);
        assertEquals("200003", text(add, R.id.add_robotnum));
        ((EditText) add.findViewById(R.id.add_robotmessage)).setText("我是张奶奶");
        tap(add.findViewById(R.id.add_robot_next));
        // The QR path must send the same kind of apply to the same team id as the number path.
        assertTrue(sent("team apply").contains("team apply team=1000200003 postscript=我是张奶奶 -> 808"));
        returnResult(robots, add);
        assertEquals("等待对方验证通过", ShadowToast.getTextOfLatestToast());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same scan, started from MainActivity's iv_xiaowu view, must also reach the add
        // screen showing the scanned robot's name.
        scan(main, "200001", () -> tap(main.findViewById(R.id.iv_xiaowu)));
        assertEquals("小武", text(addRobotScreen(main), R.id.add_robotname));
    }
}
