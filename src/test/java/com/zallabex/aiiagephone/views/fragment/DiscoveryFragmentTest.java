/*
 * Drives MainActivity under Robolectric as the seed user and waits until the cached robot list
 * holds exactly one robot. It then opens the Discovery tab and taps each entry in turn, checking
 * the next started intent and the robot in its ROBOT_INFO extra. After an invite code is redeemed
 * and a new login goes through the data client, the same activity is paused and resumed. That lets
 * the fragment show the function show entry, whose intent must carry no robot.
 */
package com.zallabex.aiiagephone.views.fragment;

import static com.zallabex.aiiagephone.views.activity.MainTestSupport.app;
import static com.zallabex.aiiagephone.views.activity.MainTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.activity.AlarmActivity;
import com.zallabex.aiiagephone.views.activity.FunctionShowActivity;
import com.zallabex.aiiagephone.views.activity.GenerateActivity;
import com.zallabex.aiiagephone.views.activity.KnownPeopleAskActivity;
import com.zallabex.aiiagephone.views.activity.MainActivity;
import com.zallabex.aiiagephone.views.activity.MainTestSupport;
import com.zallabex.aiiagephone.views.activity.MusicControlActivity;
import com.zallabex.aiiagephone.views.activity.ScheduleMainActivity;
import com.zallabex.aiiagephone.views.activity.StoryControlActivity;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * With one robot: each Discovery entry opens its screen directly with the robot as ROBOT_INFO;
 * the function show entry appears once the market flag is set (an invite code redeemed, then a
 * login that reports it). Seed user 13800000003 (张奶奶) has robot 200002 (小文) only.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    @Rule
    public final TestRule server = MainTestSupport.server("13800000003");

    @Test
    public void withOneRobotEachEntryOpensItsScreenForThatRobot() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The lambda calls getRobotListCache before reading the list on each poll, and the test
        // goes on only once exactly one robot is loaded, since the one-robot case is what it
        // checks.
        waitFor("the robot list", () -> {
            app().myRobotInfo().getRobotListCache();
            return app().myRobotInfo().getArrRobotInfoBean().size() == 1;
        });
        tap(activity.findViewById(R.id.id_tab_bottom_discovery));
        // Before the market flag is set the function show entry is hidden; the end of the test
        // turns this around.
        assertEquals(View.GONE, activity.findViewById(R.id.fragmentDiscovery_function_show).getVisibility());

        // Index i of entries goes with index i of screens, e.g. entries[1], the alarm entry, must
        // start screens[1], AlarmActivity; both arrays must keep the same length and order.
        int[] entries = {R.id.fragmentDiscovery_remote_talk, R.id.fragmentDiscovery_alarm,
                R.id.fragmentDiscovery_schedule, R.id.fragmentDiscovery_known_people_ask,
                R.id.fragmentDiscovery_music_control, R.id.fragmentDiscovery_story_control};
        Class<?>[] screens = {GenerateActivity.class, AlarmActivity.class, ScheduleMainActivity.class,
                KnownPeopleAskActivity.class, MusicControlActivity.class, StoryControlActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(activity.findViewById(entries[i]));
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent its own tap started.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // The robot arrives as a serialized RobotInfoBean; its ID and name must match the
            // seed's only robot.
            RobotInfoBean robot = (RobotInfoBean) opened.getSerializableExtra("ROBOT_INFO");
            assertEquals("200002", robot.getRID());
            assertEquals("小文", robot.getRobotname());
        }

        // The market flag comes with the login after an invite code is redeemed.
        assertEquals("600", app().dataRepositoryClient().checkInviteCode("HWJ2018A1").toBlocking().first());
        // This second login is what reports the flag; its result code is checked the same way as
        // the invite code.
        assertEquals("600", app().dataRepositoryClient().loginUsesig("13800000003", "123456").toBlocking().first());
        // The flag is checked on this same instance, so it must still be alive rather than
        // replaced.
        assertFalse(activity.isFinishing());
        // Pausing and resuming sends the fragment through its resume path again, so it re-reads
        // the state the login just changed.
        controller.pause().resume();
        View functionShow = activity.findViewById(R.id.fragmentDiscovery_function_show);
        assertEquals(View.VISIBLE, functionShow.getVisibility());
        tap(functionShow);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunctionShowActivity.class.getName(), opened.getComponent().getClassName());
        // The function show screen opens without a robot: either the intent has no extras at all
        // or they lack the ROBOT_INFO key.
        assertTrue(opened.getExtras() == null || !opened.getExtras().containsKey("ROBOT_INFO"));
    }
}
