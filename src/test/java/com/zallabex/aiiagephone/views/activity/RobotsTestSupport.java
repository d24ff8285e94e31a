package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.nextStarted;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.di.components.ApplicationComponent;
import com.zallabex.common.utils.Constants;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import robotserver.RobotServer;
import rx.Observable;
import rx.Scheduler;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.schedulers.Schedulers;

/**
 * What the robot and family tests share: the robot server stand-in with a seed user logged in on
 * it and on the IM stand-in (seed users 13800000001..3, password 123456, see
 * stubs/robotserver/seed.json), opening the screen an activity started with the intent it built,
 * handing a finished screen's result back, and reading what the server now holds.
 */
final class RobotsTestSupport {

    /** The session the running test logged in last; stopLogin() stops it. */
    private static RobotsTestSupport current;

    final ApplicationComponent graph;
    private final RobotServer server;

    private RobotsTestSupport(RobotServer server) {
        this.server = server;
        this.graph = RobotPhoneApplication.getInstance().getApplicationComponent();
    }

    static RobotsTestSupport loggedIn(String phone) throws Exception {
        dropWhatEarlierTestsLeft();
        RobotServer server = RobotServer.start(0);
        System.setProperty("robot.server", server.url());
        RobotsTestSupport s = new RobotsTestSupport(server);
        String[] result = new String[1];
        s.graph.loginHelper().startLogin(phone, "123456")
                .subscribe(r -> result[0] = r, Throwable::printStackTrace);
        waitFor("the login", () -> result[0] != null);
        assertEquals(Constants.TRUE, result[0]);
        current = s;
        return s;
    }

    /**
     * As a test class's {@code @Rule}: after the test and its @After methods, stop() for the
     * session it logged in last, if any.
     */
    static TestRule stopLogin() {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    test.evaluate();
                } finally {
                    RobotsTestSupport s = current;
                    current = null;
                    if (s != null) {
                        s.stop();
                    }
                }
            }
        };
    }

    /**
     * Earlier tests' applications are never logged out, so what they started keeps running in the
     * sandbox this test shares with them: the robot state polling each IM login starts
     * (RobotStateInfo, an interval on the computation threads) goes on sending status checks to
     * that user's robots, now as whoever is logged in on the IM stand-in, and their message
     * listeners stay registered on the stand-in. Restarting the computation scheduler ends those
     * intervals (this application has none yet: its own work runs on io and the main looper);
     * clearing the stand-in drops the listeners, and this application's listening is started
     * again as RobotPhoneApplication.onCreate does.
     */
    private static void dropWhatEarlierTestsLeft() {
        Scheduler computation = Schedulers.computation();
        if (computation instanceof SchedulerLifecycle) {
            ((SchedulerLifecycle) computation).shutdown();
            ((SchedulerLifecycle) computation).start();
        }
        NimStandIn.reset();
        ApplicationComponent app = RobotPhoneApplication.getInstance().getApplicationComponent();
        app.communicateMsgRecvCenter().stopListen();
        app.communicateMsgRecvCenter().startListen();
    }

    /** Ends the test as logging out does for the robot state polling, then clears the stand-ins. */
    void stop() {
        graph.robotStateInfo().unInit();
        server.stop();
        NimStandIn.reset();
    }

    /** The screen that from started last, created (and resumed) with the intent from built. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that from started, built with the intent it built; from is paused meanwhile. */
    static <T extends Activity> ActivityController<T> open(ActivityController<?> from, Class<T> type) {
        from.pause();
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The finished screen's result handed back to the one that started it, which then resumes. */
    static void back(ActivityController<?> to, Activity finished) {
        returnResult(to.get(), finished);
        to.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the app started from outside an activity, once it is there. */
    static Intent startedFromApp(String what) {
        Intent[] next = new Intent[1];
        waitFor(what, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Hands the result of the finished screen back to the screen that started it for one. */
    static void returnResult(Activity to, Activity finished) {
        assertTrue(finished.isFinishing());
        ShadowActivity s = shadowOf(finished);
        shadowOf(to).receiveResult(finished.getIntent(), s.getResultCode(), s.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a RecyclerView row, after a layout pass. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** RobotManageActivity as MeFragment opens it, once it lists the user's one robot. */
    static RobotManageActivity robotList() {
        RobotManageActivity robots = Robolectric.buildActivity(RobotManageActivity.class).setup().get();
        RecyclerView list = robots.findViewById(R.id.robot_list);
        waitFor("the robot list", () -> list.getAdapter().getItemCount() == 1);
        return robots;
    }

    /** Swipes the row of list left as a finger would, uncovering what lies under its right end. */
    static void swipeLeft(View list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 20;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x - i * 25, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x - 250, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A finger put down at (x, y) of view and lifted 50 ms later; the looper is left to the caller. */
    static void fingerTap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * With the choice of portrait source open on screen, picks picture 7 of the phone's album and
     * answers the crop the screen then starts with a 28x28 photo; gives the crop request.
     */
    static Intent portraitFromAlbum(Activity screen) throws IOException {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.it_album).performClick();
        Intent pick = nextStarted(screen);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = nextStarted(screen);
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(28, 28, BufferedImage.TYPE_INT_RGB), "jpg", new File(cropped.getPath()));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        return crop;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The robot's family as the server now holds it. */
    List<FamilyMemberBean> family(String rid) {
        ReturnBean r = graph.dataRepositoryClient().getRobotFamilyFromNet(rid).toBlocking().single();
        return FamilyMemberBean.arrayFamilyMemberBeanFromData(CryptAES.AES_Decrypt("00" + r.getTime(), r.getData()));
    }

    /** The relations of the robot's family on the server, by member phone: "phone=relation". */
    List<String> relations(String rid) {
        List<String> out = new ArrayList<>();
        for (FamilyMemberBean m : family(rid)) {
            out.add(m.getUserInfo().getPhone() + "=" + m.getRelationship());
        }
        return out;
    }

    /** The user's robots as the server now holds them. */
    List<RobotInfoBean> robots() {
        ReturnBean r = graph.dataRepositoryClient().getRobotInfoList().toBlocking().single();
        return RobotInfoBean.arrayRobotInfoBeanFromData(CryptAES.AES_Decrypt("00" + r.getTime(), r.getData()));
    }

    /** The robot list kept in MyRobotInfo, as the main screen loads it after login. */
    void loadRobots() {
        graph.myRobotInfo().setRobotInfoBean(robots());
    }

    /** The numbers of the user's robots as the server now holds them. */
    List<String> robotIds() {
        List<String> out = new ArrayList<>();
        for (RobotInfoBean robot : robots()) {
            out.add(robot.getRID());
        }
        return out;
    }

    /** The lines of what the app sent through the IM stand-in that start with prefix. */
    static List<String> sent(String prefix) {
        List<String> out = new ArrayList<>();
        for (String line : NimStandIn.sent()) {
            if (line.startsWith(prefix)) {
                out.add(line);
            }
        }
        return out;
    }

    /** The attachments of the custom messages of this msgType that the app sent to robot rid. */
    static List<String> sentToRobot(String rid, int msgType) {
        List<String> out = new ArrayList<>();
        for (String json : NimStandIn.sentCustomJson(rid)) {
            if (json.contains("\"msgType\":" + msgType + "}")) {
                out.add(json);
            }
        }
        return out;
    }

    /** The lines of the robot updates (msgType 8) the app sent, or tried to send, to robot rid. */
    static List<String> robotUpdates(String rid) {
        List<String> out = new ArrayList<>();
        for (String line : sent("send custom P2P to=" + rid)) {
            if (line.contains("\"msgType\":8")) {
                out.add(line);
            }
        }
        return out;
    }

    /** The app told robot rid times to reload (MsgRobotUpdate), each time what. */
    static void assertRobotTold(String rid, String what, int times) {
        waitFor("robot told", () -> robotUpdates(rid).size() >= times);
        assertEquals(robotUpdates(rid).toString(), times, robotUpdates(rid).size());
        for (String line : robotUpdates(rid)) {
            assertTrue(line, line.contains("\"message\":\"" + what + "\""));
        }
    }

    /** The value observable gives, once it has come to the main looper's thread. */
    static <T> T await(Observable<T> observable) {
        Object[] box = new Object[1];
        observable.subscribe(value -> box[0] = value, Throwable::printStackTrace);
        waitFor("answer", () -> box[0] != null);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }
}
