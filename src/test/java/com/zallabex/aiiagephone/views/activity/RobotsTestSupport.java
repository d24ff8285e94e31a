package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.nextStarted;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.di.components.ApplicationComponent;
import com.zallabex.common.utils.Constants;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import robotserver.RobotServer;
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
        return s;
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

    /** The numbers of the user's robots as the server now holds them. */
    List<String> robotIds() {
        ReturnBean r = graph.dataRepositoryClient().getRobotInfoList().toBlocking().single();
        List<String> out = new ArrayList<>();
        for (RobotInfoBean robot : RobotInfoBean.arrayRobotInfoBeanFromData(CryptAES.AES_Decrypt("00" + r.getTime(), r.getData()))) {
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
}
