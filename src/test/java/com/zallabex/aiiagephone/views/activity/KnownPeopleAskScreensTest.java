/*
 * Drives the question-and-answer screens for robot RID: the list (KnownPeopleAskActivity), the
 * who-and-when step (AnswerSettingActivity), the answer step (AnswerPresupposeActivity) and
 * RobotSelectActivity. setUp gets a RobotsTestSupport for seed user 13800000001 and keeps its
 * component graph. Tests put entries on the server through seed, open the list with openList, and
 * drive the screens with taps, presses and swipes. They then check the stored result by reading
 * the server back through entries and entry. Screens started from one another are picked up with
 * open and closed with back, top screen first.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.await;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.back;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.fingerTap;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.open;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.swipeLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.di.components.ApplicationComponent;
import com.zallabex.aiiagephone.views.customviews.pick_view.WheelView;
import com.zallabex.data.jsonodata.bean.CustomAnswerBean;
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
import java.util.ArrayList;
import java.util.List;

/**
 * The question-and-answer screens of robot 200001 as its admin, seed user 13800000001, uses them,
 * against the robot server stand-in and the IM stand-in. The robot list is loaded as the main
 * screen loads it; the families are not (the screens must do without them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class KnownPeopleAskScreensTest {

    /**
     * Every seed, read-back and opened list uses this robot; only the send step in the delete test
     * reads robot 200003.
     */
    private static final String RID = "200001";

    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    private RobotsTestSupport robots;
    private ApplicationComponent graph;

    @Before
    public void setUp() throws Exception {
        // Reassigned before each test; graph is only a shortcut to robots.graph.
        robots = RobotsTestSupport.loggedIn("13800000001");
        graph = robots.graph;
    }

    @Test
    public void listsTheEntriesAndCreatesTheExampleWhenNoneExists() {
        // No example exists yet, so opening the list creates one: the seeded entry plus the
        // example make the two rows waited for.
        seed("晚安", "睡觉啦", "晚安宝贝");
        KnownPeopleAskActivity list = openList().get();
        waitFor("entry and example", () -> rows(list) == 2 && row(list, "示例问答") != null);
        assertNotNull(row(list, "晚安"));
        // The created example is shown switched on.
        assertTrue(((Switch) row(list, "示例问答").findViewById(R.id.sw_take_effect)).isChecked());
        assertEquals(View.GONE, list.findViewById(R.id.rl_xiaowu).getVisibility());
        CustomAnswerBean example = entry("示例问答");
        // Read back from the server, the example is stored with status 3 and nine answers joined
        // by &&&, so split gives 9 parts.
        assertEquals(3, example.getStatus());
        assertEquals(9, example.getAnswer().split("&&&").length);
    }

    @Test
    public void addsAnEntryWithWhoWhenAndAnswersUnderTheNextUnnamedName() {
        // With 未命名1 already taken, the entry added below is expected under 未命名2.
        seed("未命名1", "", "在呢");
        ActivityController<KnownPeopleAskActivity> list = openList();
        waitFor("entries", () -> rows(list.get()) == 2);

        // press instead of tap, since this button clicks only after its press animation has run.
        press(list.get().findViewById(R.id.answer_add_btn));
        // The picks on the next two wheels show up in the stored entry: relation item 2 as beenID
        // "-2" and start_hour item 8 as timeStart 08:00:00.
        ActivityController<AnswerSettingActivity> who = open(list, AnswerSettingActivity.class);
        ((WheelView) who.get().findViewById(R.id.relation)).setCurrentItem(2);
        ((WheelView) who.get().findViewById(R.id.start_hour)).setCurrentItem(8);
        tap(who.get().findViewById(R.id.title_next));
        ActivityController<AnswerPresupposeActivity> what = open(who, AnswerPresupposeActivity.class);
        ((EditText) what.get().findViewById(R.id.et_answer_one)).setText("早上好");
        ((EditText) what.get().findViewById(R.id.et_answer_three)).setText("该起床了");
        // Only answers one and three are filled, and the stored answer is "早上好&&&该起床了", so the
        // empty second field adds no part.
        tap(what.get().findViewById(R.id.title_finish));
        waitFor("saved", what.get()::isFinishing);
        back(who, what.get());
        back(list, who.get());

        // Three rows: the seeded entry, the example and the new one.
        waitFor("new entry listed", () -> rows(list.get()) == 3 && row(list.get(), "未命名2") != null);
        CustomAnswerBean added = entry("未命名2");
        assertEquals("-2", added.getBeenID());
        assertEquals("08:00:00", added.getTimeStart());
        assertEquals("20:00:00", added.getTimeEnd());
        assertEquals("早上好&&&该起床了", added.getAnswer());
        assertEquals(1, added.getStatus());
        // Two: creating the example on the first load, then adding this entry.
        assertRobotTold(2);
    }

    @Test
    public void withNoAnswerTheUserMayGiveUpAndNothingIsSaved() {
        ActivityController<KnownPeopleAskActivity> list = openList();
        // With nothing seeded, the only row is the example the list creates.
        waitFor("example", () -> rows(list.get()) == 1);
        press(list.get().findViewById(R.id.answer_add_btn));
        ActivityController<AnswerSettingActivity> who = open(list, AnswerSettingActivity.class);
        tap(who.get().findViewById(R.id.title_next));
        AnswerPresupposeActivity what = open(who, AnswerPresupposeActivity.class).get();
        ((EditText) what.findViewById(R.id.et_question)).setText("你好");
        // A question with no answer makes finishing ask whether to give up instead of saving.
        tap(what.findViewById(R.id.title_finish));

        // Giving up closes the answer step unsaved; the settings step then also finishes, with
        // RESULT_OK.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_give_up));
        assertTrue(what.isFinishing());
        back(who, what);
        assertTrue(who.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(who.get()).getResultCode());
        // Only the example is stored.
        assertEquals(1, entries().size());
    }

    @Test
    public void editsRenamesAndSwitchesAnEntry() {
        // Seeded with the logged-in user's ID as beenID instead of the default "-1".
        seed("起床", "几点了", "七点了&&&快起床", graph.mySelfInfo().getUserID());
        ActivityController<KnownPeopleAskActivity> list = openList();
        waitFor("entries", () -> rows(list.get()) == 2);

        // In edit mode a tap on a row's main_side opens that entry in AnswerSettingActivity.
        tap(list.get().findViewById(R.id.title_edit));
        tap(row(list.get(), "起床").findViewById(R.id.main_side));
        // The entry names a family member while the robot's family is not loaded.
        ActivityController<AnswerSettingActivity> who = open(list, AnswerSettingActivity.class);
        // That user ID shows as relation item 3 here, and saving later stores beenID "-1".
        assertEquals(3, ((WheelView) who.get().findViewById(R.id.relation)).getCurrentItem());
        tap(who.get().findViewById(R.id.title_next));
        ActivityController<AnswerPresupposeActivity> what = open(who, AnswerPresupposeActivity.class);
        AnswerPresupposeActivity e = what.get();
        assertEquals("几点了", ((EditText) e.findViewById(R.id.et_question)).getText().toString());
        assertEquals("快起床", ((EditText) e.findViewById(R.id.et_answer_two)).getText().toString());

        tap(e.findViewById(R.id.title_text));
        // The dialog's root view is taken through its et_show field, so its confirm button can be
        // found in the same dialog.
        View rename = ShadowDialog.getLatestDialog().findViewById(R.id.et_show).getRootView();
        ((EditText) rename.findViewById(R.id.et_show)).setText("早起");
        tap(rename.findViewById(R.id.button_confirm));
        // Confirming renames the title at once, before anything is saved.
        assertEquals("早起", ((TextView) e.findViewById(R.id.title_text)).getText().toString());
        ((EditText) e.findViewById(R.id.et_answer_two)).setText("太阳晒屁股了");
        // Finishing updates the existing entry: the answer keeps its first part and replaces the
        // second.
        tap(e.findViewById(R.id.title_finish));
        waitFor("updated", e::isFinishing);
        back(who, e);
        back(list, who.get());

        waitFor("renamed", () -> row(list.get(), "早起") != null);
        CustomAnswerBean edited = entry("早起");
        assertEquals("七点了&&&太阳晒屁股了", edited.getAnswer());
        assertEquals("-1", edited.getBeenID());
        // Again two: the example's creation and this update.
        assertRobotTold(2);

        // The switch first writes status 0 to the server; the row shows unchecked only once the
        // list has reloaded.
        tap(row(list.get(), "早起").findViewById(R.id.sw_take_effect));
        waitFor("switched off", () -> entry("早起").getStatus() == 0);
        waitFor("list reloaded", () -> !((Switch) row(list.get(), "早起").findViewById(R.id.sw_take_effect)).isChecked());
    }

    @Test
    public void deletesBySwipeAndMultiSelectAndSendsAnEntryToAnotherRobot() {
        // Three seeds plus the example give the four rows waited for below.
        seed("晚安", "", "晚安");
        seed("午安", "", "午安");
        seed("早安", "", "早安");
        // Relating the user to robot 200003 and reloading the robots gives RobotSelectActivity a
        // robot to send to.
        assertEquals("600", await(graph.dataRepositoryClient().acceptRelation("13800000001", "200003", "爸爸",
                graph.mySelfInfo().getUserID())).getCode());
        robots.loadRobots();
        ActivityController<KnownPeopleAskActivity> list = openList();
        waitFor("entries", () -> rows(list.get()) == 4);

        swipeOpen(list.get(), "晚安");
        // The uncovered hidden part deletes the entry, and its row goes away.
        tap(row(list.get(), "晚安").findViewById(R.id.ll_hidden));
        waitFor("deleted", () -> rows(list.get()) == 3);
        swipeOpen(list.get(), "示例问答");
        // Deleting the example hides its row but keeps it on the server with status 5.
        tap(row(list.get(), "示例问答").findViewById(R.id.ll_hidden));
        waitFor("example marked deleted", () -> rows(list.get()) == 2);
        assertEquals(5, entry("示例问答").getStatus());

        // A long press opens the multi-select action dialog, whose send button opens
        // RobotSelectActivity.
        assertTrue(row(list.get(), "午安").findViewById(R.id.main_side).performLongClick());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_tab_bottom_send));
        ActivityController<RobotSelectActivity> robots = open(list, RobotSelectActivity.class);
        RecyclerView robotList = robots.get().findViewById(R.id.robot_list);
        // Exactly one robot is offered to choose from.
        waitFor("the other robot", () -> robotList.getChildCount() == 1);
        tap(robotList.getChildAt(0).findViewById(R.id.rl_robot_list));
        back(list, robots.get());
        String sent = RobotPhoneApplication.getInstance().getString(R.string.answer_transmit_success);
        waitFor("sent", () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // The sent entry is now stored for robot 200003.
        assertEquals("午安", entries("200003").get(0).getName());

        assertTrue(row(list.get(), "早安").findViewById(R.id.main_side).performLongClick());
        // The same dialog's delete button removes the selected entry.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_tab_bottom_delect));
        // One row is left, 午安: 晚安 and 早安 are deleted and the example is hidden.
        waitFor("deleted by multi-select", () -> rows(list.get()) == 1);
        assertNull(row(list.get(), "早安"));
        // Two stored entries remain: 午安 and the example kept with status 5.
        assertEquals(2, entries().size());
    }

    // ---------------------------------------------------------------- helpers

    /** KnownPeopleAskActivity as DiscoveryFragment opens it for robot RID. */
    private ActivityController<KnownPeopleAskActivity> openList() {
        // The robot bean comes from MyRobotInfo, so the robots are loaded first when none are
        // there.
        if (graph.myRobotInfo().getArrRobotInfoBean().isEmpty()) {
            robots.loadRobots();
        }
        RobotInfoBean robot = null;
        // Keeps the last bean whose RID matches; with no match robot stays null and a null extra
        // is passed.
        for (RobotInfoBean r : graph.myRobotInfo().getArrRobotInfoBean()) {
            if (RID.equals(r.getRID())) {
                robot = r;
            }
        }
        Bundle args = new Bundle();
        args.putSerializable("ROBOT_INFO", robot);
        Intent intent = KnownPeopleAskActivity.getCallingIntent(RobotPhoneApplication.getInstance()).putExtras(args);
        // setup drives the activity through create, start and resume, so the list starts loading
        // at once.
        return Robolectric.buildActivity(KnownPeopleAskActivity.class, intent).setup();
    }

    private void seed(String name, String question, String answers) {
        // Entries seeded without a person use beenID "-1", the same value the edit test sees after
        // saving.
        seed(name, question, answers, "-1");
    }

    private void seed(String name, String question, String answers, String beenID) {
        // Every seed gets the times 07:00:00 to 21:00:00 and the same three values of 1, and the
        // call must return code "600".
        assertEquals("600", await(graph.dataRepositoryClient().addKnownAnswerPost(RID, beenID, answers, name,
                question, "07:00:00", "21:00:00", 1, 1, 1)).getCode());
    }

    private List<CustomAnswerBean> entries() {
        return entries(RID);
    }

    private List<CustomAnswerBean> entries(String rid) {
        // Reads the robot's whole list from the server, waiting through await.
        ReturnBean all = await(graph.dataRepositoryClient().getAllKnownAnswerPost(rid));
        List<CustomAnswerBean> list = CustomAnswerBean.arrayCustomAnswerBeanFromData(all.getData());
        // A null parse result becomes an empty list, so size checks read 0 for a robot with no
        // entries.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Returns the first stored entry with that name; when there is none the test fails with an
     * AssertionError instead of getting null.
     */
    private CustomAnswerBean entry(String name) {
        for (CustomAnswerBean bean : entries()) {
            if (name.equals(bean.getName())) {
                return bean;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    private static int rows(KnownPeopleAskActivity list) {
        // Counts the adapter's items, including rows not laid out, unlike row.
        return ((RecyclerView) list.findViewById(R.id.rv_answer_list)).getAdapter().getItemCount();
    }

    /** The laid-out row that shows text, or null. */
    private static View row(KnownPeopleAskActivity list, String text) {
        RecyclerView rv = list.findViewById(R.id.rv_answer_list);
        // Searches only laid-out children, so a row outside the shown area is not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.answer_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Swipes the row left as a finger would, uncovering its delete part. */
    private static void swipeOpen(KnownPeopleAskActivity list, String text) {
        swipeLeft(list.findViewById(R.id.rv_answer_list), row(list, text));
    }

    /** A finger press on the add button, which clicks once its press animation has run. */
    private static void press(View button) {
        fingerTap(button, button.getWidth() / 2f, button.getHeight() / 2f);
        // Advances the main looper 500 ms so the animation ends and the click fires before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Each write (the example's too) told the robot to reload its answers (MsgRobotUpdate "answer"). */
    private static void assertRobotTold(int times) {
        // Every check is for robot RID with the update type "answer".
        RobotsTestSupport.assertRobotTold(RID, "answer", times);
    }
}
