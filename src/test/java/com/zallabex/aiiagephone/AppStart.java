package com.zallabex.aiiagephone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import robotserver.RobotServer;

/**
 * The program's start (README "Start"), not a test: starts the robot server stand-in, points
 * robot.server at it, lets Robolectric create RobotPhoneApplication and launch the manifest's
 * launcher activity, follows the activities it starts while running the main looper until the
 * screen settles, then prints the foreground activity and writes a PNG of its window
 * (target/start.png, or the file named by the system property start.png).
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** The screen has settled when nothing new was started for this long. */
    private static final long SETTLE_MS = 3000;
    private static final long TIMEOUT_MS = 60000;

    private static RobotServer server;

    /** Activities covered by another one (paused and stopped). */
    private static final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = RobotServer.start(0);
        System.setProperty("robot.server", server.url());
        System.out.println("robot server stand-in: " + server.url());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }

        List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        long start = System.currentTimeMillis();
        long lastChange = start;
        while (true) {
            if (intent != null) {
                launch(intent, stack);
                lastChange = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idle();
            dropFinished(stack);
            intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                continue;
            }
            long now = System.currentTimeMillis();
            if (now - lastChange >= SETTLE_MS || now - start >= TIMEOUT_MS) {
                break;
            }
            // background work (server calls on io threads) posts its results to the main looper
            Thread.sleep(50);
        }

        if (stack.isEmpty()) {
            System.out.println("Foreground activity: none");
            return;
        }
        Activity top = stack.get(stack.size() - 1).get();
        System.out.println("Foreground activity: " + top.getClass().getName());
        writePng(top);
    }

    private static void launch(Intent intent, List<ActivityController<? extends Activity>> stack)
            throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (!below.get().isFinishing()) {
                below.pause().stop();
                stopped.add(below);
            }
        }
        System.out.println("launch " + cls.getName());
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Finished activities leave: the system pauses, stops and destroys them. */
    private static void dropFinished(List<ActivityController<? extends Activity>> stack) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                if (stopped.remove(c)) {
                    c.destroy();
                } else {
                    c.pause().stop().destroy();
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().isFinishing() && stopped.remove(top)) {
                top.restart().resume();
            }
        }
    }

    private static void writePng(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("start.png", "target/start.png"));
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window picture: " + file.getAbsolutePath()
                + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
