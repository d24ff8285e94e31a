/*
 * Tests the market show screens, FunctionShowActivity and RecyclerTalkActivity. showScreen logs
 * in, has each given robot accept the show relation through the data repository client, and then
 * builds the screen. It waits until the list holds one row per accepted robot. Commands are
 * observed by counting the custom JSON that the IM layer recorded per robot id, matched on the
 * commandType field. The hold buttons send repeatedly while pressed, and holdThenEnd checks that
 * sending stops once the hold ends. The field s is set by showScreen and read by the tests
 * afterwards.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.open;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.returnResult;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.row;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.netease.nimlib.sdk.NimStandIn;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.zallabex.aiiagephone.R;
import com.zallabex.data.entities.MySelfInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The market show screens (FunctionShowActivity opened as DiscoveryFragment opens it, and
 * RecyclerTalkActivity) for 13800000001, against the robot server and IM stand-ins. A show robot is
 * one the user is related to as "展示控制人", the relation the robot gives when it accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionShowActivityTest {

    /**
     * Wraps every test, which relies on it to end the login that showScreen starts.
     */
    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    /**
     * Set by showScreen and used afterwards for the app's graph and the server's robot ids.
     */
    private RobotsTestSupport s;

    /** Logs in, makes the robots show robots of the user and opens the show screen. */
    private FunctionShowActivity showScreen(String... showRobots) throws Exception {
        s = RobotsTestSupport.loggedIn("13800000001");
        MySelfInfo me = s.graph.mySelfInfo();
        for (String rid : showRobots) {
            // Every accept must answer "600", or the robot would not show up as a show robot.
            assertEquals("600", s.graph.dataRepositoryClient()
                    .acceptRelation(me.getId(), rid, "展示控制人", me.getUserID()).toBlocking().single().getCode());
        }
        FunctionShowActivity show = Robolectric.buildActivity(FunctionShowActivity.class).setup().get();
        // The list fills asynchronously, so this polls until the row count equals the number of
        // accepted robots. With no robots given, it is satisfied at once.
        waitFor("the show robots", () -> robots(show).getAdapter().getItemCount() == showRobots.length);
        return show;
    }

    private static RecyclerView robots(android.app.Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static void tapRobot(android.app.Activity screen, int position) {
        row(robots(screen), position).findViewById(R.id.rl_robot).performClick();
    }

    /**
     * Counts the JSON sent to rid whose text contains "commandType":"<command>" exactly, with no
     * spaces. The closing quote stops prefixes from matching: a command "dancex" is not counted as
     * "dance".
     */
    private static int sentCommands(String rid, String command) {
        int n = 0;
        for (String json : NimStandIn.sentCustomJson(rid)) {
            if (json.contains("\"commandType\":\"" + command + "\"")) {
                n++;
            }
        }
        return n;
    }

    private static void touch(View button, int action) {
        // Builds a one-pointer event at (5, 5) in the button's own coordinates, with the same down
        // time and event time. Sending it through dispatchTouchEvent reaches the button's touch
        // handling the way a finger would.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    @Test
    public void addsAShowRobotByQrAndCommandsTheSelectedOnes() throws Exception {
        FunctionShowActivity show = showScreen("200003");
        // The row shows the id padded to nine digits: "200003" becomes "000200003".
        assertEquals("000200003", text(row(robots(show), 0), R.id.tv_rid));

        // Presets what the next scan returns, so coming back from CaptureActivity yields this
        // robot id.
        CaptureActivity.setNextScan("200002");
        tap(show.findViewById(R.id.text_add_robot));
        returnResult(show, open(show, CaptureActivity.class));
        // Adding by QR sends one check command. Sending the same JSON back with "check" turned
        // into "confirm" acts as the robot accepting, and the list then grows to two rows.
        waitFor("the check", () -> sentCommands("200002", "check") == 1);
        NimStandIn.deliverCustomMessage("200002",
                NimStandIn.lastSentCustomJson("200002").replace("\"check\"", "\"confirm\""));
        waitFor("the accepted robot", () -> robots(show).getAdapter().getItemCount() == 2);
        tapRobot(show, 0);
        // After tapping row 0, the selection holds both ids in this order, and the commands below
        // go to both robots.
        assertEquals(Arrays.asList("200002", "200003"), s.graph.myRobotInfo().getRobotShowSelectList());

        tap(show.findViewById(R.id.text_dance));
        // The dance tap sends the command once to each selected robot.
        assertEquals(1, sentCommands("200002", "dance"));
        assertEquals(1, sentCommands("200003", "dance"));

        // Both robots are selected, so 200002 must receive as many forward commands as 200003 did
        // during the hold.
        int moves = holdThenEnd(show.findViewById(R.id.cb_go_ahead), MotionEvent.ACTION_UP, "forward", 2);
        assertEquals(moves, sentCommands("200002", "forward"));

        // A hold that a scrolling parent takes over ends with a cancel instead of a release.
        holdThenEnd(show.findViewById(R.id.cb_turn_left_body), MotionEvent.ACTION_CANCEL, "bodyleft", 1);
    }

    /**
     * Holds button until robot 200003 got command at least whileHeld times, ends the hold with
     * endAction, and checks that no more come; returns how many came.
     */
    private static int holdThenEnd(View button, int endAction, String command, int whileHeld) throws Exception {
        // Pressing down starts the repeated sending, which waitFor lets run until at least
        // whileHeld commands have arrived.
        touch(button, MotionEvent.ACTION_DOWN);
        waitFor("sends while held", () -> sentCommands("200003", command) >= whileHeld);
        touch(button, endAction);
        // The first 900 ms wait lets a send that was already under way land before the count is
        // taken. The second wait proves that nothing more arrives after the hold ends.
        Thread.sleep(900);
        int sent = sentCommands("200003", command);
        Thread.sleep(900);
        assertEquals(sent, sentCommands("200003", command));
        return sent;
    }

    @Test
    public void removesOneShowRobotThenAll() throws Exception {
        FunctionShowActivity show = showScreen("200003", "200002");
        // Turns on delete mode, so the row tap below removes that robot instead of selecting it.
        tap(show.findViewById(R.id.text_del));
        tapRobot(show, 0);
        waitFor("one show robot left", () -> robots(show).getAdapter().getItemCount() == 1);
        // Robot 200001 is never made a show robot here, so it stays on the server through both
        // removals.
        assertEquals(Arrays.asList("200001", "200002"), s.robotIds());

        tap(show.findViewById(R.id.text_clear_up));
        // Clear-up empties the list at once, while the server catches up later, hence the waitFor
        // below.
        assertEquals(0, robots(show).getAdapter().getItemCount());
        waitFor("no show robot on the server", () -> s.robotIds().equals(Collections.singletonList("200001")));
    }

    @Test
    public void recyclerTalkStartsAndStopsTheLoopOnTheChosenRobots() throws Exception {
        FunctionShowActivity show = showScreen("200003", "200002");
        tap(show.findViewById(R.id.text_recycler_talk));
        RecyclerTalkActivity talk = open(show, RecyclerTalkActivity.class);
        // RecyclerTalkActivity lists the same two show robots.
        assertEquals(2, robots(talk).getAdapter().getItemCount());
        tapRobot(talk, 0);
        EditText input = talk.findViewById(R.id.et_input);
        // Choosing a robot fills the input with a greeting, which the test replaces with its own
        // text.
        assertTrue(input.getText().toString().startsWith("你好，我是小武"));
        input.setText("欢迎光临");

        tap(talk.findViewById(R.id.text_recycler_talk));
        // Starting sends recyclertalk with the input text to the chosen robot only, and disables
        // the start button while the loop runs.
        assertTrue(NimStandIn.lastSentCustomJson("200003").contains("\"commandType\":\"recyclertalk\",\"message\":\"欢迎光临\""));
        assertFalse(talk.findViewById(R.id.text_recycler_talk).isClickable());
        tap(talk.findViewById(R.id.text_recycler_stop));
        assertEquals(1, sentCommands("200003", "stop"));
        assertTrue(talk.findViewById(R.id.text_recycler_talk).isClickable());
        // 200002 was never chosen, so it receives nothing for either start or stop.
        assertEquals(0, NimStandIn.sentCustomJson("200002").size());
    }
}
