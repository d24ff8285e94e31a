package com.zallabex.aiiagephone.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.di.components.ApplicationComponent;
import com.zallabex.common.utils.Constants;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import robotserver.RobotServer;

/**
 * What the main screen tests share: a fresh robot server stand-in and IM stand-in per test, a
 * login through the app's own AuthHelper (server login, then IM login, as LoginActivity does), and
 * waiting for the app's background requests (io threads, answers posted to the main looper).
 */
public final class MainTestSupport {

    private MainTestSupport() {
    }

    /**
     * What each main screen test runs in, as a test class's {@code @Rule}: startServer, then (unless
     * phone is null) logIn with the seed password 123456, then the test with its @Before and @After,
     * and at the end stopServer, even when the start or the test failed.
     */
    public static TestRule server(String phone) {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                RobotServer server = null;
                try {
                    server = startServer();
                    if (phone != null) {
                        logIn(phone, "123456");
                    }
                    test.evaluate();
                } finally {
                    stopServer(server);
                }
            }
        };
    }

    /**
     * Clears what earlier tests left in the IM stand-in (accounts, teams, messages and the
     * observers of their applications) and starts a server with the seed data, which registers
     * the seed's accounts and teams again. The clearing also drops what this test's application
     * registered when it was created, before @Before: its message listening is started again, as
     * RobotPhoneApplication.onCreate does.
     */
    public static RobotServer startServer() throws IOException {
        NimStandIn.reset();
        app().communicateMsgRecvCenter().stopListen();
        app().communicateMsgRecvCenter().startListen();
        RobotServer server = RobotServer.start(0);
        System.setProperty("robot.server", server.url());
        return server;
    }

    /**
     * Stops the robot state polling that the login started (as logging out does), clears the IM
     * stand-in for the next test and stops the server. The setting keeps pointing at this machine,
     * so requests still under way fail here instead of going to the code's own addresses.
     */
    public static void stopServer(RobotServer server) {
        app().robotStateInfo().unInit();
        NimStandIn.reset();
        if (server != null) {
            server.stop();
        }
    }

    public static ApplicationComponent app() {
        return RobotPhoneApplication.getInstance().getApplicationComponent();
    }

    /**
     * Logs in with phone and password the way LoginPresenter does (credentials kept in MySelfInfo,
     * then AuthHelper: server login, then IM login); the saved user is then in MySelfInfo and its
     * cache, and the IM stand-in is logged in.
     */
    public static void logIn(String phone, String password) {
        app().mySelfInfo().setId(phone);
        app().mySelfInfo().setPassword(password);
        final AtomicReference<String> result = new AtomicReference<>();
        app().loginHelper().startLogin(phone, password).subscribe(result::set);
        waitFor("login of " + phone, () -> result.get() != null);
        assertEquals(Constants.TRUE, result.get());
        assertEquals(phone, NimStandIn.currentAccount());
    }

    /**
     * Runs the main looper until condition holds, for at most 20 s.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        AccountTestSupport.waitFor(what, condition);
    }

    /**
     * A tap reaches the click listener only on a shown, enabled, clickable view: AccountTestSupport.tap
     * with the view also asked to be shown.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("tapped view is clickable", view.isShown());
        AccountTestSupport.tap(view);
    }
}
