/*
 * Drives the alarm list, edit, repeat, label, voice and custom-phrase screens under Robolectric,
 * and checks both what the screens show and what the server and robot received. Each test seeds
 * alarms through the repository client of the logged-in graph and builds activities with
 * ActivityController. It moves between screens by reading the intent a screen started for a result
 * and pausing the starter (open), then handing the finished screen's result back and resuming the
 * starter (back). Server calls and IM messages complete asynchronously, so every check of a result
 * goes through waitFor, which advances the main looper 20 ms at a time for up to 10 seconds.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.type;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.fingerTap;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.returnResult;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.sentToRobot;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.swipeLeft;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.di.components.ApplicationComponent;
import com.zallabex.aiiagephone.views.customviews.SwipeItemLayout;
import com.zallabex.aiiagephone.views.customviews.pick_view.WheelView;
import com.zallabex.data.entities.AlarmVoiceInfo;
import com.zallabex.data.jsonodata.bean.CustomAlarmBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The alarm screens of robot 200001 as seed user 13800000001 (its admin) uses them, against the
 * robot server stand-in and the IM stand-in; the phone is in 24-hour form unless a test says else.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AlarmScreensTest {

    /**
     * Robot id used for every seeded alarm, every robot_id extra and every sentToRobot lookup, so
     * all server data and sent messages the tests read are keyed by it.
     */
    private static final String RID = "200001";

    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    /**
     * Graph of the logged-in session: its repository client seeds and reads alarms, and its
     * own-user info supplies the ids put into IM payloads.
     */
    private ApplicationComponent graph;

    @Before
    public void setUp() throws Exception {
        graph = RobotsTestSupport.loggedIn("13800000001").graph;
        // Resetting to 24-hour form here means a test that switches to 12-hour form leaves no
        // trace in the next one.
        setClock("24");
    }

    @Test
    public void listsTheAlarmsIn24HourOrAmPmFormAndShowsTheEmptyState() throws Exception {
        // With no alarms, startList returns once the empty view shows, and the edit title is still
        // INVISIBLE because there is nothing to edit.
        ActivityController<AlarmActivity> list = startList();
        assertEquals(View.INVISIBLE, list.get().findViewById(R.id.title_edit).getVisibility());

        // Seeded after the list loaded, so the row appears only after the pause and resume below,
        // which also pick up the 12-hour setting.
        seedAlarm("13:05:00", "135", "起床");
        setClock("12");
        list.pause().resume();
        View row = firstRow(list.get(), 1);
        // In 12-hour form 13:05 is shown as 01:05 plus a separate pm marker, and the seeded repeat
        // "135" shows as three day names.
        assertEquals("01:05", text(row, R.id.alarm_time));
        assertEquals("pm", text(row, R.id.alarm_time_set));
        assertEquals("起床", text(row, R.id.alarm_label));
        assertEquals("周一 周三 周五 ", text(row, R.id.alarm_repeat));
        assertEquals(View.GONE, list.get().findViewById(R.id.layout_no_pic).getVisibility());

        setClock("24");
        list.pause().resume();
        // waitFor rather than a direct check, because the row still shows 01:05 until the list is
        // bound again after the resume.
        waitFor(() -> "13:05".equals(text(firstRow(list.get(), 1), R.id.alarm_time)));
        // In 24-hour form the am/pm view is GONE, not merely empty.
        assertEquals(View.GONE, firstRow(list.get(), 1).findViewById(R.id.alarm_time_set).getVisibility());
    }

    @Test
    public void addsAnAlarmWithTimeRepeatLabelAndVoice() throws Exception {
        ActivityController<AlarmActivity> list = startList();
        click(list.get(), R.id.alarm_add_btn);
        // The add button starts EditAlarmActivity for a result; open checks that class and builds
        // it from that very intent.
        ActivityController<EditAlarmActivity> edit = open(list, EditAlarmActivity.class);
        // Wheel items are indexed from 0, so items 7 and 30 below give the 07:30 later checked on
        // the list row.
        EditAlarmActivity e = edit.get();
        ((WheelView) e.findViewById(R.id.hour)).setCurrentItem(7);
        ((WheelView) e.findViewById(R.id.min)).setCurrentItem(30);

        click(e, R.id.rl_repeat);
        AlarmRepeatActivity repeat = open(edit, AlarmRepeatActivity.class).get();
        // Monday and Friday are tapped; the repeat screen hands its choice back only when left by
        // main_back and delivered by back.
        click(repeat, R.id.rl_monday);
        click(repeat, R.id.rl_friday);
        click(repeat, R.id.main_back);
        back(edit, repeat);
        assertEquals("周一 周五 ", text(e, R.id.tv_repeat_text));

        click(e, R.id.rl_label);
        AlarmLabelActivity label = open(edit, AlarmLabelActivity.class).get();
        // The label screen returns the typed text only through title_confirm.
        type(label.findViewById(R.id.input_alarm_label), "上学");
        click(label, R.id.title_confirm);
        back(edit, label);

        click(e, R.id.rl_voice);
        AlarmVoiceActivity voice = open(edit, AlarmVoiceActivity.class).get();
        // The third built-in tune; the edit screen shows its name, and the saved bell below holds
        // that name behind a fixed prefix.
        click(voice, R.id.rl_music_three);
        click(voice, R.id.main_back);
        back(edit, voice);
        assertEquals("起床歌", text(e, R.id.tv_voice_text));

        click(e, R.id.title_save);
        // Saving finishes the screen only after the server answers, so the test waits for
        // isFinishing before returning to the list.
        waitFor(e::isFinishing);
        back(list, e);
        View row = firstRow(list.get(), 1);
        assertEquals("07:30", text(row, R.id.alarm_time));
        assertEquals("上学", text(row, R.id.alarm_label));
        assertEquals("周一 周五 ", text(row, R.id.alarm_repeat));
        // Read back through the repository client, not the UI, so this checks what the server
        // stored.
        CustomAlarmBean saved = serverAlarms().get(0);
        assertEquals("&&&起床歌", saved.getBell());
        // One save, so exactly one type-8 message to the robot.
        assertRobotTold(1);
    }

    @Test
    public void anAlarmAtTheSameTimeAndRepeatIsRefusedAndSaveWorksAgain() throws Exception {
        seedAlarm("07:30:00", "0", "闹钟");
        // The extras the list would add are set by hand, so no list screen is needed; alarm_flag
        // 100 and robot_id are passed as the edit screen expects them.
        Intent add = EditAlarmActivity.getCallingIntent(app()).putExtra("alarm_flag", 100).putExtra("robot_id", RID);
        ActivityController<EditAlarmActivity> edit = Robolectric.buildActivity(EditAlarmActivity.class, add).setup();
        ((WheelView) edit.get().findViewById(R.id.hour)).setCurrentItem(7);
        ((WheelView) edit.get().findViewById(R.id.min)).setCurrentItem(30);
        click(edit.get(), R.id.title_save);
        // The duplicate time and repeat are refused with this toast, which arrives asynchronously.
        waitFor(() -> "闹钟已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and the save button clickable again, so the user can change the
        // time and retry; the server still holds only the seeded alarm.
        assertFalse(edit.get().isFinishing());
        assertTrue(edit.get().findViewById(R.id.title_save).isClickable());
        assertEquals(1, serverAlarms().size());
    }

    @Test
    public void editsAnAlarmAndDeletesItFromTheEditScreen() throws Exception {
        seedAlarm("06:00:00", "0", "闹钟");
        ActivityController<AlarmActivity> list = startList();
        // editFirst enters edit mode before tapping the row, since the row opens the edit screen
        // only in that mode.
        ActivityController<EditAlarmActivity> edit = editFirst(list);
        // An existing alarm opens with the delete entry visible and its label prefilled.
        assertEquals(View.VISIBLE, edit.get().findViewById(R.id.tv_del_alarm).getVisibility());
        assertEquals("闹钟", text(edit.get(), R.id.tv_label_text));
        ((WheelView) edit.get().findViewById(R.id.hour)).setCurrentItem(8);
        click(edit.get(), R.id.title_save);
        waitFor(edit.get()::isFinishing);
        back(list, edit.get());
        // The changed hour 8 must reach the list as 08:00 once the reloaded alarms are bound.
        waitFor(() -> "08:00".equals(text(firstRow(list.get(), 1), R.id.alarm_time)));
        assertEquals("编辑", text(list.get(), R.id.title_edit));

        // The list is still in edit mode after the save, so editFirst can reopen the same alarm.
        EditAlarmActivity again = editFirst(list).get();
        click(again, R.id.tv_del_alarm);
        waitFor(again::isFinishing);
        back(list, again);
        waitFor(() -> list.get().findViewById(R.id.layout_no_pic).getVisibility() == View.VISIBLE);
        assertTrue(serverAlarms().isEmpty());
        // Two writes, the edit and the delete, so two type-8 messages.
        assertRobotTold(2);
    }

    @Test
    public void anEditedRepeatOfNoDaysIsSaved() throws Exception {
        // The seeded repeat has days, yet no day is tapped on the repeat screen below.
        seedAlarm("06:00:00", "67", "闹钟");
        ActivityController<AlarmActivity> list = startList();
        ActivityController<EditAlarmActivity> edit = editFirst(list);
        click(edit.get(), R.id.rl_repeat);
        AlarmRepeatActivity repeat = open(edit, AlarmRepeatActivity.class).get();
        click(repeat, R.id.main_back);
        back(edit, repeat);
        // Leaving the repeat screen with no day selected sets the no-repeat text, and the save
        // must store repeat "0" rather than keep the old days.
        assertEquals("永不", text(edit.get(), R.id.tv_repeat_text));
        click(edit.get(), R.id.title_save);
        waitFor(edit.get()::isFinishing);
        back(list, edit.get());
        // A no-repeat alarm shows an empty repeat line on its row.
        waitFor(() -> "".equals(text(firstRow(list.get(), 1), R.id.alarm_repeat)));
        assertEquals("0", serverAlarms().get(0).getRepeat());
    }

    @Test
    public void switchesAnAlarmOffFromItsRow() throws Exception {
        seedAlarm("06:00:00", "0", "闹钟");
        ActivityController<AlarmActivity> list = startList();
        Switch onOff = firstRow(list.get(), 1).findViewById(R.id.sw_take_effect);
        assertTrue(onOff.isChecked());
        // A click on the row's switch sends the change to the server and a type-8 message to the
        // robot.
        onOff.performClick();
        waitFor(() -> sentToRobot(RID, 8).size() == 1);
        assertEquals(0, serverAlarms().get(0).getStatus());
        // The switch is bound again from the server's status 0, so it ends unchecked.
        waitFor(() -> !((Switch) firstRow(list.get(), 1).findViewById(R.id.sw_take_effect)).isChecked());
        assertRobotTold(1);
    }

    @Test
    public void deletesAlarmsBySwipeAndInEditMode() throws Exception {
        seedAlarm("06:00:00", "0", "闹钟");
        seedAlarm("07:00:00", "0", "上学");
        ActivityController<AlarmActivity> list = startList();
        RecyclerView rv = list.get().findViewById(R.id.rv_alarm_list);
        // Two seeded alarms, so firstRow waits for two rows before returning the first.
        SwipeItemLayout first = (SwipeItemLayout) firstRow(list.get(), 2);
        // The left swipe opens the row and reveals ll_hidden, whose click deletes that alarm.
        swipeLeft(rv, first);
        assertTrue(first.isOpen());
        click(first, R.id.ll_hidden);
        // Waiting for a single row is what shows the delete has finished before the server is
        // read.
        firstRow(list.get(), 1);
        assertEquals(1, serverAlarms().size());

        click(list.get(), R.id.title_edit);
        SwipeItemLayout last = (SwipeItemLayout) firstRow(list.get(), 1);
        // In edit mode rl_item_del opens the row without a swipe; the hidden part then deletes as
        // before.
        click(last, R.id.rl_item_del);
        assertTrue(last.isOpen());
        click(last, R.id.ll_hidden);
        waitFor(() -> list.get().findViewById(R.id.layout_no_pic).getVisibility() == View.VISIBLE);
        assertTrue(serverAlarms().isEmpty());
    }

    @Test
    public void anEmptyLabelIsRefused() {
        // An alarm_label extra is passed in, yet confirming without typing counts as empty: the
        // screen shows the toast and stays open.
        Intent intent = AlarmLabelActivity.getCallingIntent(app()).putExtra("alarm_label", "闹钟");
        AlarmLabelActivity label = Robolectric.buildActivity(AlarmLabelActivity.class, intent).setup().get();
        click(label, R.id.title_confirm);
        assertEquals("闹钟标签不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(label.isFinishing());
    }

    @Test
    public void choosesDanceAndCustomPhrasesUpToSevenAndDeletesOneBySwipe() throws Exception {
        // Opened as the edit screen would open it: the third built-in tune chosen and dance off.
        Intent intent = AlarmVoiceActivity.getCallingIntent(app()).putExtra("robot_id", RID)
                .putExtra("alarm_voice", "&&&起床歌").putExtra("alarm_dance", 0);
        ActivityController<AlarmVoiceActivity> voice = Robolectric.buildActivity(AlarmVoiceActivity.class, intent).setup();
        AlarmVoiceActivity v = voice.get();
        RecyclerView rv = v.findViewById(R.id.rv_alarm_voice_list);
        assertEquals(View.VISIBLE, v.findViewById(R.id.music_three_select).getVisibility());
        // Toggles dance on, which the result reports below as alarm_dance 1.
        tap(v.findViewById(R.id.sw_dance));
        // Each phrase goes through its own custom-phrase screen and comes back as that screen's
        // result.
        for (String phrase : new String[]{"该吃药啦", "该喝水啦", "该睡觉啦", "该出门啦"}) {
            click(v, R.id.rl_custom_voice);
            AlarmCustomVoiceActivity custom = open(voice, AlarmCustomVoiceActivity.class).get();
            type(custom.findViewById(R.id.input_alarm_custom_voice), phrase);
            click(custom, R.id.title_save);
            back(voice, custom);
        }
        // Once the four phrases arrive the list holds seven; the last added (row 6) is selected
        // and the built-in tune's mark is hidden.
        waitFor(() -> rv.getChildCount() == 7);
        assertEquals(View.GONE, v.findViewById(R.id.music_three_select).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(6).findViewById(R.id.alarm_voice_select).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(5).findViewById(R.id.alarm_voice_select).getVisibility());
        click(v, R.id.rl_custom_voice);
        // With seven phrases the custom-phrase entry starts no screen, so seven is the limit.
        assertNull(shadowOf(v).getNextStartedActivityForResult());

        // The swipe opens row 0; the tap 10 px inside the list's right edge and 10 px below the
        // row's top lands in the revealed delete area.
        swipeLeft(rv, rv.getChildAt(0));
        fingerTap(rv, rv.getWidth() - 10, rv.getChildAt(0).getTop() + 10);
        idle();
        waitFor(() -> rv.getChildCount() == 6);
        // A fresh cache object is read so the check sees what was stored, keyed by the robot id
        // followed by the user id.
        AlarmVoiceInfo cache = new AlarmVoiceInfo(app());
        cache.getAlarmVoiceInfoCache();
        assertEquals(6, cache.getAlarmVoiceList(RID + graph.mySelfInfo().getUserID()).size());

        // Leaving by main_back sets the result: the selected phrase, still the last one added
        // because row 0 was deleted, and dance 1.
        click(v, R.id.main_back);
        Intent result = shadowOf(v).getResultIntent();
        assertEquals("该出门啦", result.getStringExtra("alarm_voice"));
        assertEquals(1, result.getIntExtra("alarm_dance", 0));
    }

    @Test
    public void playsAPhraseOnTheRobotAndShowsWhenTheRobotIsBusy() throws Exception {
        Intent intent = AlarmCustomVoiceActivity.getCallingIntent(app()).putExtra("robot_id", RID);
        AlarmCustomVoiceActivity custom = Robolectric.buildActivity(AlarmCustomVoiceActivity.class, intent).setup().get();
        type(custom.findViewById(R.id.input_alarm_custom_voice), "起床啦");
        // The test-listen button sends the typed text to the robot as a type-4 message carrying it
        // in its message field.
        click(custom, R.id.ImBt_test_listen);
        waitFor(() -> sentToRobot(RID, 4).size() == 1);
        assertTrue(sentToRobot(RID, 4).get(0).contains("\"message\":\"起床啦\""));

        // A type-2 message from the robot addressed to this user with responseType 8 makes the
        // screen show the generate_robot_sound toast.
        NimStandIn.deliverCustomMessage(RID, "{\"msgType\":2,\"data\":{\"targetUserID\":\""
                + graph.mySelfInfo().getId() + "\",\"reqAuthorID\":\"" + RID + "\",\"responseType\":8}}");
        String busy = app().getString(R.string.generate_robot_sound);
        waitFor(() -> busy.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAlarmReminderFromTheRobotOpensTheDialogAndConfirmAnswersIt() throws Exception {
        // MainActivity receives the robot's type-10 message and starts DialogActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        NimStandIn.deliverCustomMessage(RID, "{\"msgType\":10,\"data\":{\"userID\":\"" + graph.mySelfInfo().getId()
                + "\",\"robotID\":\"" + RID + "\",\"alarmID\":\"5\",\"alarmTime\":\"07:30:00\",\"alarmLabel\":\"上学\"}}");
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        // The started intent is only recorded, not launched, so the dialog screen is built from it
        // by hand.
        Intent shown = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), shown.getComponent().getClassName());
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, shown).setup().get();
        // DialogActivity shows its content in a Dialog window, so the views are reached from the
        // latest dialog's root view.
        View box = ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).getRootView();
        assertEquals("上学", text(box, R.id.tv_alarm_label));
        // Of alarmTime 07:30:00 only hours and minutes are shown.
        assertEquals("07:30", text(box, R.id.tv_alarm_time));

        // Confirm finishes the screen, sends a type-10 reply carrying alarmID 5 to the robot and
        // empties the stored reminder list.
        click(box, R.id.button_confirm);
        assertTrue(dialog.isFinishing());
        waitFor(() -> sentToRobot(RID, 10).size() == 1);
        assertTrue(sentToRobot(RID, 10).get(0).contains("\"alarmID\":\"5\""));
        assertTrue(graph.mySelfInfo().getEventAlarmReminds().isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    private static RobotPhoneApplication app() {
        return RobotPhoneApplication.getInstance();
    }

    private static void setClock(String hours) {
        // TIME_12_24 takes "12" or "24"; the list reads it again after a resume, as the first test
        // relies on.
        Settings.System.putString(app().getContentResolver(), Settings.System.TIME_12_24, hours);
    }

    /** Edit mode, then the first alarm's row: its edit screen. */
    private static ActivityController<EditAlarmActivity> editFirst(ActivityController<AlarmActivity> list) throws Exception {
        click(list.get(), R.id.title_edit);
        // The row is tapped after the edit-mode tap has been idled, so the row is already in edit
        // mode.
        click(firstRow(list.get(), 1), R.id.rl_item_click);
        return open(list, EditAlarmActivity.class);
    }

    /** AlarmActivity as DiscoveryFragment opens it for robot RID, once its first list arrived. */
    private ActivityController<AlarmActivity> startList() throws Exception {
        // Only the RID is set on the robot bean; the list needs nothing else from it here.
        RobotInfoBean robot = new RobotInfoBean();
        robot.setRID(RID);
        Intent intent = AlarmActivity.getCallingIntent(app()).putExtra("ROBOT_INFO", robot);
        ActivityController<AlarmActivity> list = Robolectric.buildActivity(AlarmActivity.class, intent).setup();
        // The wait ends either way: the edit title becomes visible once alarms are listed, or the
        // empty view shows when there are none, so a test never reads a half-loaded list.
        waitFor(() -> list.get().findViewById(R.id.title_edit).getVisibility() != View.INVISIBLE
                || list.get().findViewById(R.id.layout_no_pic).getVisibility() == View.VISIBLE);
        return list;
    }

    /** The first row of the alarm list, once the list shows rows alarms. */
    private static View firstRow(AlarmActivity list, int rows) throws Exception {
        RecyclerView rv = list.findViewById(R.id.rv_alarm_list);
        // Counting children waits for layout as well as data; when several rows are expected, only
        // child 0 is returned.
        waitFor(() -> rv.getChildCount() == rows);
        return rv.getChildAt(0);
    }

    private void seedAlarm(String time, String repeat, String label) {
        // Seeded on the server with a blocking call, so the alarm exists before any screen asks;
        // the arguments 1, the bell text and 0 are the same for every seed.
        ReturnBean r = graph.dataRepositoryClient().addNewAlarmPost(RID, time, 1, "主人，起床啦", 0, repeat, label)
                .toBlocking().single();
        // Any code other than "600" fails the seed at once instead of surfacing later as a missing
        // row.
        assertEquals("600", r.getCode());
    }

    private List<CustomAlarmBean> serverAlarms() {
        ReturnBean r = graph.dataRepositoryClient().getAllAlarmPost(RID).toBlocking().single();
        // The reply's data field is parsed into beans, in the order the server returns them.
        return CustomAlarmBean.arrayCustomAlarmBeanFromData(r.getData());
    }

    /** Each write told the robot to reload its alarms (MsgRobotUpdate "alarm"). */
    private static void assertRobotTold(int times) throws Exception {
        // Waits for exactly times type-8 messages; one message too many keeps the count from
        // matching and ends in the time-out.
        waitFor(() -> sentToRobot(RID, 8).size() == times);
        for (String json : sentToRobot(RID, 8)) {
            assertTrue(json, json.contains("\"message\":\"alarm\""));
        }
    }

    private static void click(Activity a, int id) {
        // The view is searched from the decor view, so the whole window is covered.
        click(a.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        tap(root.findViewById(id));
        // Idling 20 ms after each tap runs the work the click posted before the next step.
        idle();
    }

    /** The screen that from started for a result, built with the intent it built, from paused meanwhile. */
    private static <T extends Activity> ActivityController<T> open(ActivityController<?> from, Class<T> type) {
        // The recorded start is consumed here; a start of another class fails the assertion.
        Intent intent = shadowOf(from.get()).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The starter is paused before the new screen is set up, as Android orders it.
        from.pause();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The finished screen's result handed to the one that started it, which then resumes. */
    private static void back(ActivityController<?> to, Activity finished) {
        // The result is delivered before resume, as Android orders it, so changes made from the
        // result are in place when onResume runs.
        returnResult(to.get(), finished);
        to.resume();
        idle();
    }

    private static void idle() {
        // idleFor also advances the looper clock by 20 ms, so messages delayed within that span
        // run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper (where the app's results arrive) until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Real time bounds the wait at 10 s; the condition is tested before any idling, and each
        // pass sleeps 5 ms for background threads, then advances the looper for their posted
        // results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            idle();
        }
    }
}
