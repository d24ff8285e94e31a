/*
 * Runs robot 200001's schedule screens against the test server and NimStandIn, under a tall
 * 360x1280 dp configuration. Each test logs in through RobotsTestSupport and seeds schedules with
 * dataRepositoryClient. It then opens ScheduleMainActivity with the first robot in MyRobotInfo as
 * ROBOT_INFO. Child screens are opened and closed through open/back with ActivityControllers: the
 * schedule screen is paused while a child runs, then gets its result and resumes. Checks read the
 * laid-out rows, the checked day of the week strip, the server's schedules for today, and the
 * custom messages sent to the robot. The last test instead delivers a reminder message to
 * MainActivity for another user's robot.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.await;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.back;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.fingerTap;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.open;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.sentToRobot;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.swipeLeft;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.di.components.ApplicationComponent;
import com.zallabex.aiiagephone.views.customviews.SwipeItemLayout;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.CalendarDay;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.CalendarUtils;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.SimpleMonthView;
import com.zallabex.aiiagephone.views.customviews.pick_view.WheelView;
import com.zallabex.aiiagephone.views.fragment.CalendarFragment;
import com.zallabex.data.jsonodata.bean.CalendarsEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The schedule screens of robot 200001 against the robot server stand-in and the IM stand-in: seed
 * user 13800000001 is its admin, 13800000002 a member (stubs/robotserver/seed.json). The IP look-up
 * of the stand-in names 上海, whose weather is 多云 at 22°.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ScheduleScreensTest {

    /**
     * RID is the robot that every seed, server read and robot-message check in this class uses.
     * ADMIN may add and edit schedules; MEMBER sees the add button hidden.
     */
    private static final String RID = "200001";
    private static final String ADMIN = "13800000001";
    private static final String MEMBER = "13800000002";

    /**
     * Wraps each test, so the session that login() started last is stopped even when an assertion
     * fails.
     */
    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    /**
     * Set by login(), or directly in the reminder test. graph is that session's
     * ApplicationComponent, used for server calls and MyRobotInfo.
     */
    private RobotsTestSupport robots;
    private ApplicationComponent graph;

    @Test
    public void opensOnTodayWithItsSchedulesAndTheWeather() throws Exception {
        login(MEMBER);
        Calendar today = Calendar.getInstance();
        // 15:00 to 16:30 is 90 minutes, which the row shows as "15:00" and "1小时30分钟".
        seed(today, "去公园", "15:00:00", "16:30:00");

        ScheduleMainActivity main = openSchedule().get();
        // checkedDay only returns a day that is both checked and on screen, so this proves the
        // strip opens on today's page.
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), checkedDay(main).getText().toString());
        waitFor("today's schedule", () -> rows(main) == 1);
        View row = row(main, "去公园");
        assertEquals("15:00", text(row, R.id.tv_time));
        assertEquals("1小时30分钟", text(row, R.id.tv_time_interval));
        assertEquals(CalendarUtils.getDayLable(today.get(Calendar.DAY_OF_WEEK)), text(main, R.id.tv_day_label));
        // The weather arrives after the screen is set up, so the test waits for the temperature
        // instead of asserting it at once.
        waitFor("weather", () -> "22°".equals(text(main, R.id.tv_temperature)));
        // For the member the add button is GONE; the admin test below taps the same button.
        assertEquals(View.GONE, main.findViewById(R.id.add_schedule).getVisibility());
    }

    @Test
    public void aDayPickedOnTheMarkedMonthCalendarMovesTheWeekStripThere() throws Exception {
        login(MEMBER);
        Calendar later = Calendar.getInstance();
        // Ten days ahead can fall in the next month or year, so the month list is scrolled from
        // the date's own year and month.
        later.add(Calendar.DAY_OF_MONTH, 10);
        seed(later, "看牙医", "10:00:00", "11:00:00");
        ActivityController<ScheduleMainActivity> main = openSchedule();
        waitFor("today shown", () -> checkedDay(main.get()) != null);

        tap(main.get().findViewById(R.id.calendar_btn));
        // open() pauses the schedule screen and builds CalendarActivity from the intent it
        // started.
        ActivityController<CalendarActivity> pick = open(main, CalendarActivity.class);
        CalendarFragment fragment = (CalendarFragment) pick.get().getSupportFragmentManager()
                .findFragmentById(R.id.calendar_fragment);
        int year = later.get(Calendar.YEAR);
        int month = later.get(Calendar.MONTH);
        int day = later.get(Calendar.DAY_OF_MONTH);
        RecyclerView months = fragment.getDayPickerView();
        // The month list has twelve positions per year from getMinYear. For example, with min year
        // 2020 the date March 2025 (month 2) sits at position (2025 − 2020) × 12 + 2 = 62.
        months.scrollToPosition((year - fragment.getMinYear()) * 12 + month);
        // Marked days load from the server asynchronously, so the test waits until the seeded day
        // is marked before tapping it.
        waitFor("the month's marked days", () -> {
            List<Integer> marked = fragment.provideScheduleDays(month, year);
            return marked != null && marked.contains(day);
        });
        tapDay(months, new CalendarDay(year, month, day));
        // back() hands the calendar screen's result to the schedule screen and resumes it. The
        // week strip should then move to the picked day.
        back(main, pick.get());

        waitFor("the picked day's schedule", () -> rows(main.get()) == 1 && row(main.get(), "看牙医") != null);
        assertEquals(String.valueOf(day), checkedDay(main.get()).getText().toString());
    }

    @Test
    public void anAdminAddsAndEditsASchedule() throws Exception {
        login(ADMIN);
        ActivityController<ScheduleMainActivity> main = openSchedule();
        waitFor("today shown", () -> checkedDay(main.get()) != null);

        tap(main.get().findViewById(R.id.add_schedule));
        ActivityController<EditScheduleActivity> add = open(main, EditScheduleActivity.class);
        EditScheduleActivity e = add.get();
        ImageButton save = e.findViewById(R.id.schedule_save);
        // The centre pixel of the save icon must differ from the colour behind the button, so the
        // icon stands out from its background.
        Bitmap disc = ((BitmapDrawable) save.getDrawable()).getBitmap();
        assertNotEquals(((ColorDrawable) ((View) save.getParent()).getBackground()).getColor(),
                disc.getPixel(disc.getWidth() / 2, disc.getHeight() / 2));
        ((EditText) e.findViewById(R.id.input_title)).setText("家长会");
        ((EditText) e.findViewById(R.id.add_location)).setText("学校");
        // Wheel items are hour and minute values, so 19:00 to 20:30 gives the 90-minute "1小时30分钟"
        // checked below.
        pickTime(e, R.id.tv_start_time, 19, 0);
        pickTime(e, R.id.tv_end_time, 20, 30);
        ((WheelView) e.findViewById(R.id.advance_timepicker).findViewById(R.id.min)).setCurrentItem(2);
        tap(e.findViewById(R.id.switch_annual));
        tap(e.findViewById(R.id.schedule_save));
        // Saving finishes the screen only after the server answers, so the test waits before
        // handing back.
        waitFor("added", e::isFinishing);
        back(main, e);

        waitFor("the new schedule", () -> row(main.get(), "家长会") != null);
        View row = row(main.get(), "家长会");
        assertEquals("19:00", text(row, R.id.tv_time));
        assertEquals("1小时30分钟", text(row, R.id.tv_time_interval));
        assertEquals("学校", text(row, R.id.tv_item_address));

        // Tapping the row's main view starts EditScheduleActivity with the stored schedule as the
        // serializable "schedule_item".
        tap(row.findViewById(R.id.main));
        Intent editIntent = shadowOf(main.get()).getNextStartedActivity();
        CalendarsEntity.DataBean saved = (CalendarsEntity.DataBean) editIntent.getSerializableExtra("schedule_item");
        // After the annual switch is tapped, the year is stored as "0", unlike seed(), which
        // passes the calendar year. Advance wheel item 2 is saved as "00:30:00".
        assertEquals("0", saved.getYear());
        assertEquals("00:30:00", saved.getAdvancetime());
        // Here the edit screen is built by hand from the recorded intent. The test relies on the
        // later resume to show the edited row.
        main.pause();
        EditScheduleActivity edit = Robolectric.buildActivity(EditScheduleActivity.class, editIntent).setup().get();
        assertEquals("19:00", text(edit, R.id.tv_start_time));
        ((EditText) edit.findViewById(R.id.input_title)).setText("家长开放日");
        tap(edit.findViewById(R.id.schedule_save));
        waitFor("updated", edit::isFinishing);
        main.resume();

        waitFor("the edited schedule", () -> row(main.get(), "家长开放日") != null);
        // The old title is gone, so the edit replaced the schedule instead of adding a second one.
        assertNull(row(main.get(), "家长会"));
        // One add and one edit: each save sends one "schedule_alarm" update to the robot.
        assertRobotTold(2);
    }

    @Test
    public void presetsComeOnFirstUseAndAnAdminDeletesBySwiping() throws Exception {
        login(ADMIN);
        seed(Calendar.getInstance(), "买菜", "17:00:00", "17:30:00");
        ActivityController<ScheduleMainActivity> first = openSchedule();
        // Only one schedule is seeded, so the other five of the six come from the first opening of
        // the screen.
        waitFor("presets created", () -> serverSchedulesToday().size() == 6);
        // The first screen is fully destroyed, so the next open is a second use. The server count
        // must stay at 6, with no presets added again.
        first.pause().stop().destroy();

        ScheduleMainActivity main = openSchedule().get();
        waitFor("six rows", () -> rows(main) == 6);
        assertEquals(6, serverSchedulesToday().size());
        assertNotNull(row(main, "和小武一起做游戏"));
        // Deleting the seeded schedule drops the list from 6 to 5; deleting a preset then drops it
        // to 4, on the screen and on the server.
        deleteBySwipe(main, "买菜");
        waitFor("deleted", () -> rows(main) == 5);
        deleteBySwipe(main, "和小武一起做游戏");
        waitFor("preset hidden", () -> rows(main) == 4);
        assertNull(row(main, "和小武一起做游戏"));
        assertEquals(4, serverSchedulesToday().size());
    }

    /** Robot 200002, whose admin 13800000003 has no baby on the album page of the main screen. */
    @Test
    public void aReminderFromTheRobotOpensTheDialogAndConfirmAnswersTheRobot() throws Exception {
        // login() is not used here, so this user's robot list and family are not loaded into
        // MyRobotInfo.
        robots = RobotsTestSupport.loggedIn("13800000003");
        graph = robots.graph;
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // A msgType 13 message from robot 200002 with calendarID 7. Its timestart "19:00:00" is
        // shown as "19:00".
        NimStandIn.deliverCustomMessage("200002", "{\"msgType\":13,\"data\":{\"robotID\":\"200002\","
                + "\"calendarID\":\"7\",\"name\":\"家长会\",\"date\":\"03-05\",\"year\":\"0\","
                + "\"timestart\":\"19:00:00\",\"timeend\":\"20:30:00\",\"advancetime\":\"00:15:00\","
                + "\"locate\":\"学校\",\"content\":\"\",\"initstatus\":\"0\"}}");
        // peek leaves the intent in place for open() to take and check.
        waitFor("the reminder", () -> shadowOf(home.get()).peekNextStartedActivity() != null);
        ScheduleInformDialog dialog = open(home, ScheduleInformDialog.class).get();
        assertEquals("家长会", text(dialog, R.id.tv_schedule_name));
        assertEquals("19:00", text(dialog, R.id.tv_time));

        tap(dialog.findViewById(R.id.btn_confirm));
        assertTrue(dialog.isFinishing());
        // Confirming replies to 200002 with exactly one msgType 13 message that carries the same
        // calendarID and name.
        waitFor("the reply", () -> !sentToRobot("200002", 13).isEmpty());
        assertEquals(1, sentToRobot("200002", 13).size());
        assertTrue(sentToRobot("200002", 13).get(0), sentToRobot("200002", 13).get(0).contains("\"calendarID\":\"7\",\"name\":\"家长会\""));
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in, then loads the robot list and families as the main screen does after login. */
    private void login(String phone) throws Exception {
        // openSchedule() reads the first robot in MyRobotInfo, and schedule rows may need the
        // robot's family, so both are loaded as they would be after login.
        robots = RobotsTestSupport.loggedIn(phone);
        graph = robots.graph;
        robots.loadRobots();
        graph.myRobotInfo().setRobotsFamliybean(RID, robots.family(RID));
    }

    /** ScheduleMainActivity as DiscoveryFragment opens it for the user's one robot. */
    private ActivityController<ScheduleMainActivity> openSchedule() {
        Bundle args = new Bundle();
        // The first robot in MyRobotInfo is passed as ROBOT_INFO, the way DiscoveryFragment passes
        // it.
        args.putSerializable("ROBOT_INFO", graph.myRobotInfo().getArrRobotInfoBean().get(0));
        Intent intent = ScheduleMainActivity.getCallingIntent(RobotPhoneApplication.getInstance()).putExtras(args);
        return Robolectric.buildActivity(ScheduleMainActivity.class, intent).setup();
    }

    private void seed(Calendar day, String name, String start, String end) {
        // Seeds use a 00:15:00 advance time and the calendar year. await() blocks until the
        // returned calendar id is non-null, so a failed add fails the test here.
        assertNotNull(await(graph.dataRepositoryClient().addCalendarAndReturnCalendarId(RID, name, mmdd(day),
                String.valueOf(day.get(Calendar.YEAR)), start, end, "00:15:00", "", "", "0")));
    }

    private List<?> serverSchedulesToday() {
        Calendar today = Calendar.getInstance();
        // The query runs from today to today, in today's year.
        return await(graph.dataRepositoryClient().getCalendar(RID, graph.mySelfInfo().getUserID(), mmdd(today),
                mmdd(today), String.valueOf(today.get(Calendar.YEAR)), false));
    }

    private static String mmdd(Calendar day) {
        // Calendar.MONTH counts from 0, hence +1: 5 March gives "03-05".
        return String.format(Locale.CHINA, "%02d-%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    private static int rows(ScheduleMainActivity main) {
        // Counts adapter items, including any not laid out. row() searches only the attached child
        // views.
        return ((RecyclerView) main.findViewById(R.id.scheduler_list_view)).getAdapter().getItemCount();
    }

    /** The laid-out row whose title is name, or null. */
    private static View row(ScheduleMainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.scheduler_list_view);
        // Only attached children are searched, so a row scrolled off screen returns null just like
        // a missing one.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, R.id.tv_item_name))) {
                return row;
            }
        }
        return null;
    }

    /** The day of the week strip that is selected and shown, or null. */
    private static RadioButton checkedDay(ScheduleMainActivity main) {
        ViewGroup strip = main.findViewById(R.id.week_view);
        // The strip holds pages of RadioButtons, and another page can also have a checked day.
        // getGlobalVisibleRect is false off screen, so only the shown page's day counts.
        for (int p = 0; p < strip.getChildCount(); p++) {
            ViewGroup page = (ViewGroup) strip.getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                RadioButton day = (RadioButton) page.getChildAt(i);
                if (day.isChecked() && day.getGlobalVisibleRect(new android.graphics.Rect())) {
                    return day;
                }
            }
        }
        return null;
    }

    /** Opens the start or end time dialog, turns its wheels and confirms. */
    private static void pickTime(EditScheduleActivity e, int field, int hour, int minute) {
        tap(e.findViewById(field));
        // The newest dialog is a MaterialDialog whose custom view holds the hour and min wheels.
        // An item index equals the value, so item 30 means 30 minutes.
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        ((WheelView) dialog.findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) dialog.findViewById(R.id.min)).setCurrentItem(minute);
        tap(dialog.findViewById(R.id.button_confirm));
    }

    /** Taps the day on the month list where the month views draw it. */
    private static void tapDay(RecyclerView months, CalendarDay day) {
        for (int i = 0; i < months.getChildCount(); i++) {
            SimpleMonthView month = (SimpleMonthView) months.getChildAt(i);
            // Scans each laid-out month view in 4-pixel steps. getDayFromLocation gives null for
            // blank space, and the first point that maps to the day is tapped.
            for (int y = 0; y < month.getHeight(); y += 4) {
                for (int x = 0; x < month.getWidth(); x += 4) {
                    CalendarDay at = month.getDayFromLocation(x, y);
                    if (at != null && at.isTheSameDay(day)) {
                        fingerTap(month, x, y);
                        // fingerTap leaves the looper to the caller, so it is idled here to let
                        // the tap's handler run.
                        shadowOf(Looper.getMainLooper()).idle();
                        return;
                    }
                }
            }
        }
        // Reached when no laid-out month view draws the day, for example when the scroll did not
        // bring its month on screen.
        throw new AssertionError("day not shown: " + day);
    }

    /** Swipes the row left as a finger would and taps the delete button it uncovers. */
    private static void deleteBySwipe(ScheduleMainActivity main, String name) {
        // The row must be laid out, since row() returns null otherwise.
        View row = row(main, name);
        swipeLeft(main.findViewById(R.id.scheduler_list_view), row);
        // The swipe must leave the row open before its delete button is tapped.
        assertTrue(((SwipeItemLayout) row).isOpen());
        tap(row.findViewById(R.id.btn_delete));
    }

    /** Each save told the robot to reload its schedules (MsgRobotUpdate "schedule_alarm"). */
    private static void assertRobotTold(int times) {
        // Waits until at least times updates have gone out, then requires exactly that many, each
        // with message "schedule_alarm".
        RobotsTestSupport.assertRobotTold(RID, "schedule_alarm", times);
    }
}
