/*
 * Checks MainActivity under Robolectric, with seed user 13800000003 logged in by the
 * MainTestSupport.server rule before each @Before. openMain builds and sets up a fresh activity.
 * The tests tap the bottom bar and press Back, deliver alarm and schedule reminders from robot
 * 200002 through NimStandIn and catch the screens they start, trigger a kick-out and check the
 * cleared credentials, and recreate the activity to count message lists and login screens. page
 * finds a ViewPager page by the tag FragmentPagerAdapter gives it. assertTabShown checks pager
 * position, page class, visibility hint and tab text colour together.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.MainTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.msgcenter.netbase.customattachment.ZallabexMsgAttachment;
import com.zallabex.aiiagephone.views.fragment.AlbumFragment;
import com.zallabex.aiiagephone.views.fragment.ConversationFragment;
import com.zallabex.aiiagephone.views.fragment.DiscoveryFragment;
import com.zallabex.aiiagephone.views.fragment.MeFragment;
import com.zallabex.aiiagephone.views.fragment.VideoFragment;
import com.zallabex.common.utils.events.im.EventScheduleRemind;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.msgenities.MsgAlarmRemind;
import com.zallabex.data.entities.msgenities.MsgScheduleRemind;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The main screen: the bottom bar and Back, reminders from the robot, being kicked out.
 * Seed user 13800000003 (张奶奶) is admin of robot 200002 (小文).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final TestRule server = MainTestSupport.server("13800000003");

    private ActivityController<MainActivity> main;
    private MainActivity activity;

    @Before
    public void openMain() throws Exception {
        // setup runs create through resume, so the pager and its first pages exist before the
        // tests run.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
    }

    private Fragment page(int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position; the
        // lookup is null for a page never created.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    private void assertTabShown(int position, Class<?> fragmentClass, int tabTextId) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(position, pager.getCurrentItem());
        assertTrue(fragmentClass.isInstance(page(position)));
        // The shown page has a true user-visible hint, and the selected tab's text uses
        // marker_color.
        assertTrue(page(position).getUserVisibleHint());
        int selected = activity.getResources().getColor(R.color.marker_color);
        assertEquals(selected, ((TextView) activity.findViewById(tabTextId)).getCurrentTextColor());
    }

    @Test
    public void bottomBarSwitchesTabsAndBackMovesTheTaskBack() {
        assertTabShown(0, VideoFragment.class, R.id.text_tab_bottom_shipin);

        tap(activity.findViewById(R.id.id_tab_bottom_album));
        assertTabShown(1, AlbumFragment.class, R.id.text_tab_bottom_album);
        // The tab left behind goes back to the divier colour.
        int unselected = activity.getResources().getColor(R.color.divier);
        assertEquals(unselected, ((TextView) activity.findViewById(R.id.text_tab_bottom_shipin)).getCurrentTextColor());

        tap(activity.findViewById(R.id.id_tab_bottom_discovery));
        assertTabShown(2, DiscoveryFragment.class, R.id.text_tab_bottom_discovery);

        tap(activity.findViewById(R.id.id_tab_bottom_me));
        assertTabShown(3, MeFragment.class, R.id.text_tab_bottom_me);

        tap(activity.findViewById(R.id.id_tab_bottom_shipin));
        assertTabShown(0, VideoFragment.class, R.id.text_tab_bottom_shipin);

        // Back on the main screen moves the task back instead of finishing the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void remindersFromTheRobotOpenTheAlarmAndScheduleDialogs() {
        String me = MainTestSupport.app().mySelfInfo().getUserID();
        // The reminder arrives as a custom IM message from robot 200002, serialized with
        // toJson(false).
        NimStandIn.deliverCustomMessage("200002", ZallabexMsgAttachment.CreateZallabexMsgAttachment(
                new MsgAlarmRemind(me, "200002", "17", "07:30", "起床")).toJson(false));

        // getNextStartedActivity removes the intent it returns, so the polled intent is kept here
        // for the checks after the wait.
        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor("the alarm dialog", () -> {
            started.set(shadowOf(activity).getNextStartedActivity());
            return started.get() != null;
        });
        Intent alarm = started.get();
        assertEquals(DialogActivity.class.getName(), alarm.getComponent().getClassName());
        // The alarm's robot, id, time and label reach DialogActivity as extras, together with flag
        // 101.
        assertEquals(101, alarm.getIntExtra("flag", 0));
        assertEquals("200002", alarm.getStringExtra("robot_id"));
        assertEquals("17", alarm.getStringExtra("alarm_id"));
        assertEquals("07:30", alarm.getStringExtra("alarm_time"));
        assertEquals("起床", alarm.getStringExtra("alarm_label"));

        NimStandIn.deliverCustomMessage("200002", ZallabexMsgAttachment.CreateZallabexMsgAttachment(
                new MsgScheduleRemind("200002", "5", "体检", "2026-12-17", "0", "09:00", "10:00", "10",
                        "医院", "带上病历", "0")).toJson(false));

        started.set(null);
        waitFor("the schedule dialog", () -> {
            started.set(shadowOf(activity).getNextStartedActivity());
            return started.get() != null;
        });
        Intent schedule = started.get();
        assertEquals(ScheduleInformDialog.class.getName(), schedule.getComponent().getClassName());
        // The whole reminder travels as one serializable EventScheduleRemind extra.
        EventScheduleRemind remind = (EventScheduleRemind) schedule.getSerializableExtra("schedule_item");
        assertEquals("5", remind.getCalendarID());
        assertEquals("体检", remind.getName());
        // Handled now, so nothing waits for the next start of the main screen.
        assertNull(MainTestSupport.app().mySelfInfo().getPendingScheduleRemind());
    }

    @Test
    public void kickOutClearsTheUserAndOpensLogin() {
        // Triggers NimStandIn's kick-out of the logged-in account.
        NimStandIn.kickOut();

        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor("the login screen", () -> {
            started.set(shadowOf(activity).getNextStartedActivity());
            return started.get() != null;
        });
        assertEquals(LoginActivity.class.getName(), started.get().getComponent().getClassName());
        // showedToast looks at every toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.login_elsewhere)));

        // Both the password and the server token in memory are cleared.
        assertNull(MainTestSupport.app().mySelfInfo().getPassword());
        assertNull(MainTestSupport.app().mySelfInfo().getServerToken());
        // The saved user keeps no password, so the next launch cannot log in with it.
        assertNull(RuntimeEnvironment.getApplication()
                .getSharedPreferences(MySelfInfo.USER_INFO, Context.MODE_PRIVATE).getString(MySelfInfo.USER_PASSWORD, null));
    }

    @Test
    public void afterARotationOneMessageListShowsAndKickOutOpensLoginOnce() {
        // The recreated activity's FragmentManager holds the restored fragments as well as any it
        // adds, so exactly one ConversationFragment means none was doubled.
        main.recreate();
        activity = main.get();
        int lists = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            lists += f instanceof ConversationFragment ? 1 : 0;
        }
        assertEquals(1, lists);

        NimStandIn.kickOut();
        // peek leaves the intent in place, so the loop below still counts it.
        waitFor("the login screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        int logins = 0;
        // Drains every started intent; a count above 1 would mean login was opened more than once
        // for one kick-out.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            logins += LoginActivity.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, logins);
    }
}
