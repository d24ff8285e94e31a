/*
 * Tests the remote talk, music control and story control screens for robot RID. setUp logs in and
 * picks the robot's bean, which screen() passes under ROBOT_INFO. say() types a line and taps
 * send. robotSends and robotPlays deliver the robot's reply as a custom IM message from RID, and
 * settle() runs the main looper for 800 ms so the screens react. Asserts read the histories from
 * the app graph, keyed by RID plus the user id, and the JSON last sent to the robot.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.type;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.open;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.returnResult;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.netease.nimlib.sdk.NimStandIn;
import com.netease.nimlib.sdk.StatusCode;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.msgcenter.netbase.customattachment.ZallabexMsgAttachment;
import com.zallabex.aiiagephone.utils.EmojiUtil;
import com.zallabex.data.entities.msgenities.BaseCommunicateMsg;
import com.zallabex.data.entities.msgenities.MsgReplyAudioInfo;
import com.zallabex.data.entities.msgenities.MsgResponseCall;
import com.zallabex.data.jsonodata.bean.CollectMessageBean;
import com.zallabex.data.jsonodata.bean.RemoteTalkEntity;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Remote talk with its collection, music control with its player, story control with its
 * player, for seed user 13800000001 and its robot 200001, opened as DiscoveryFragment opens them;
 * the robot's answers come through the IM stand-in as the robot sends them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TalkMediaTest {

    /**
     * Serves as the IM target, as the prefix of each history key, and as the id setUp looks for
     * among the account's robots.
     */
    private static final String RID = "200001";

    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    private RobotsTestSupport s;
    private RobotInfoBean robot;

    @Before
    public void setUp() throws Exception {
        s = RobotsTestSupport.loggedIn("13800000001");
        // If no listed robot has RID, robot stays null and the screens receive null under
        // ROBOT_INFO.
        for (RobotInfoBean b : s.robots()) {
            if (RID.equals(b.getRID())) {
                robot = b;
            }
        }
    }

    /** Runs before stopLogin() stops the login. */
    @After
    public void tearDown() {
        // Clears the IO scheduler hook the talk test installs, along with any other RxJava hooks,
        // so a TestScheduler is not left in place for the next test.
        RxJavaHooks.reset();
    }

    // ---------------------------------------------------------------- remote talk

    @Test
    public void talkLineIsMarkedByTheRobotsAnswerOrItsSilenceAndResentByTap() {
        GenerateActivity talk = screen(GenerateActivity.getCallingIntent(app()), GenerateActivity.class);
        TestScheduler clock = new TestScheduler();
        // The hook is active only while say() runs, so the timer the send starts is scheduled on
        // clock, which moves only when advanced. The reset right after lets later work run on the
        // normal scheduler.
        RxJavaHooks.setOnIOScheduler(io -> clock);
        say(talk, "你好呀");
        RxJavaHooks.reset();
        // Right after sending, the line is in state 2. The test later sees it turn to 1 after the
        // silence and to 0 once the robot answers.
        assertEquals(2, last(talkHistory(), 0).getSendState());
        // The JSON sent to the robot carries the line, preceded by a space, in its message field.
        assertTrue(NimStandIn.lastSentCustomJson(RID).contains("\"message\":\" 你好呀\""));

        // Moving clock 35 seconds on, with no answer, leaves the line in state 1 and appends a
        // failure line ending in an emoji.
        clock.advanceTimeBy(35, TimeUnit.SECONDS);
        settle();
        assertEquals(1, last(talkHistory(), 1).getSendState());
        assertEquals(talk.getString(R.string.outline_generate_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614),
                last(talkHistory(), 0).getMessage());

        // The failure reply is last and the failed line comes just before it, hence size minus 2.
        int failed = talkHistory().size() - 2;
        // Tapping the failed mark resends the line: the old entry goes to state 0, the line is
        // appended again in state 2, and a second custom message goes out.
        row(talk, failed).findViewById(R.id.failed).performClick();
        settle();
        assertEquals(0, talkHistory().get(failed).getSendState());
        assertEquals("你好呀", last(talkHistory(), 0).getMessage());
        assertEquals(2, last(talkHistory(), 0).getSendState());
        assertEquals(2, NimStandIn.sentCustomJson(RID).size());

        // A REPLY_MSG answer appends the success line and sets the resent line to 0.
        robotSends(new MsgResponseCall(s.graph.mySelfInfo().getId(), RID, MsgResponseCall.REPLY_MSG));
        String done = talk.getString(R.string.generate_success) + EmojiUtil.getEmojiStringByUnicode(0x1F603);
        waitFor("the robot's answer", () -> done.equals(last(talkHistory(), 0).getMessage()));
        assertEquals(0, last(talkHistory(), 1).getSendState());

        say(talk, "再见");
        // While the robot reports that it is sounding, the new line is marked failed (1) and a
        // busy message follows it.
        robotSends(new MsgResponseCall(s.graph.mySelfInfo().getId(), RID, MsgResponseCall.ROBOT_SOUNDING));
        waitFor("the busy robot", () -> last(talkHistory(), 0).getMessage().startsWith(talk.getString(R.string.generate_robot_sound)));
        assertEquals("再见", last(talkHistory(), 1).getMessage());
        assertEquals(1, last(talkHistory(), 1).getSendState());
    }

    @Test
    public void lineIsFailedAtOnceWhileTheImIsOffline() {
        GenerateActivity talk = screen(GenerateActivity.getCallingIntent(app()), GenerateActivity.class);
        // settle() lets the screen see the broken status before the line is sent, so the line
        // fails at once and nothing reaches the IM.
        NimStandIn.changeStatus(StatusCode.NET_BROKEN);
        settle();
        say(talk, "在吗");
        assertEquals(1, last(talkHistory(), 1).getSendState());
        assertTrue(last(talkHistory(), 0).getMessage().startsWith(talk.getString(R.string.outline_generate_failed)));
        assertTrue(NimStandIn.sentCustomJson(RID).isEmpty());
    }

    @Test
    public void collectsLinesPagesTheCollectionSendsFromItAndUncollects() {
        // The server collects these lines before the screen opens, so the collection needs more
        // than one page.
        for (int i = 1; i <= 18; i++) {
            assertEquals("600", s.graph.dataRepositoryClient().collectTalkPost("旧话" + i).toBlocking().single().getCode());
        }
        GenerateActivity talk = screen(GenerateActivity.getCallingIntent(app()), GenerateActivity.class);
        String mine = text(row(talk, 0), R.id.user_message);

        // A long click on the user's own line opens the popup, whose collect item saves that line.
        row(talk, 0).findViewById(R.id.user_message).performLongClick();
        tap(popup().findViewById(R.id.tv_generate_collect));
        waitFor("the collected line", () -> collected().contains(mine));

        row(talk, 0).findViewById(R.id.user_message).performLongClick();
        // Multiple choice starts from row 0, and tapping row 1 adds it before the bottom collect
        // button saves the selection.
        tap(popup().findViewById(R.id.tv_multiple_choice));
        row(talk, 1).findViewById(R.id.robot_talk_list).performClick();
        tap(dialogWith(R.id.iv_tab_bottom_collect).findViewById(R.id.iv_tab_bottom_collect));
        waitFor("both lines collected", () -> collected().size() == 21);
        settle();
        assertEquals(View.VISIBLE, talk.findViewById(R.id.collection_icon).getVisibility());

        tap(talk.findViewById(R.id.collection_icon));
        waitFor("the collection", () -> dialogWith(R.id.message_collect_list) != null);
        RecyclerView list = dialogWith(R.id.message_collect_list).findViewById(R.id.message_collect_list);
        settle();
        // The first page holds 20 lines. Scrolling to the last row loads the next page, which
        // brings the count to 21.
        assertEquals(20, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(19);
        waitFor("the next page", () -> {
            settle();
            return list.getAdapter().getItemCount() == 21;
        });

        // Tapping a collected line places its text in the input bar dialog, and sending from there
        // appends it to the talk history and sends it to the robot.
        at(list, 0).performClick();
        settle();
        Dialog bar = dialogWith(R.id.tvSend);
        String newest = ((EditText) bar.findViewById(R.id.et)).getText().toString();
        tap(bar.findViewById(R.id.tvSend));
        assertEquals(newest, last(talkHistory(), 0).getMessage());
        assertTrue(NimStandIn.lastSentCustomJson(RID).contains("\"message\":\" " + newest + "\""));

        // The expected remainder is the current collection minus the line just sent, so the
        // uncollect must remove exactly that line.
        List<String> left = collected();
        left.remove(newest);
        at(list, 0).performLongClick();
        tap(popup().findViewById(R.id.tv_generate_cancel_collect));
        waitFor("the uncollected line", () -> collected().equals(left));
        // With one line uncollected, the list drops back to 20 items.
        assertEquals(20, list.getAdapter().getItemCount());

        tap(dialogWith(R.id.iv_close_collect).findViewById(R.id.iv_close_collect));
        int lines = talkHistory().size();
        row(talk, 0).findViewById(R.id.user_message).performLongClick();
        tap(popup().findViewById(R.id.tv_multiple_choice));
        // The bottom delete button removes the selected row 0 from the history, so the history
        // shrinks by one.
        tap(dialogWith(R.id.iv_tab_bottom_delect).findViewById(R.id.iv_tab_bottom_delect));
        waitFor("the deleted line", () -> {
            settle();
            return talkHistory().size() == lines - 1;
        });
        assertFalse(talkHistory().get(0).getMessage().equals(mine));
    }

    // ---------------------------------------------------------------- music

    @Test
    public void musicOrdersAreAnsweredAndAPlayedSongOpensThePlayerAndIsKept() {
        MusicControlActivity music = screen(MusicControlActivity.getCallingIntent(app()), MusicControlActivity.class);
        // Music history and the played-song list are both stored under RID plus the user id.
        String key = RID + s.graph.mySelfInfo().getUserID();
        say(music, "播放小星星");
        // Music orders travel in the function field, again preceded by a space.
        assertTrue(NimStandIn.lastSentCustomJson(RID).contains("\"function\":\" 播放小星星\""));

        // A plain file name from the robot opens PlayingActivity with the title and robot id as
        // extras, sets the screen's titles and daily count, sets the order's state to 0, and
        // stores the song.
        robotPlays("儿歌 - 小星星");
        waitFor("the player", () -> shadowOf(music).peekNextStartedActivity() != null);
        Intent player = shadowOf(music).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("儿歌 - 小星星", player.getStringExtra("playing_title"));
        assertEquals(RID, player.getStringExtra("robot_id"));
        assertEquals("正在播放：儿歌 - 小星星", text(music, R.id.title_text));
        assertEquals("今日已播放1首", text(music, R.id.title_songs_count));
        assertEquals(0, last(musicHistory(key), 1).getSendState());
        // Reloads the music cache before reading the stored song list.
        s.graph.audioControlInfo().getMusicSearchInfoCache();
        assertEquals("[儿歌 - 小星星]", s.graph.audioControlInfo().getMusicSearchList(key).toString());

        // Each special file name the robot may send is paired with the start of the reply the
        // screen must add. None of them starts the player or changes the title.
        String[][] answers = {{"&pause&", "音乐已暂停"}, {"&none&", "小武没有找到这首歌"},
                {"&wrong&", "现在没有播放音乐，无法执行这个操作"}, {"&resume&儿歌 - 小星星", "音乐继续播放"}};
        for (String[] answer : answers) {
            say(music, "好");
            robotPlays(answer[0]);
            waitFor(answer[0], () -> last(musicHistory(key), 0).getMessage().startsWith(answer[1]));
        }
        assertEquals("正在播放：儿歌 - 小星星", text(music, R.id.title_text));
        assertEquals(null, shadowOf(music).peekNextStartedActivity());

        // The stop reply resets the title, and a second song raises the daily count to 2.
        robotPlays("&stop&");
        waitFor("the stop", () -> "音乐控制台".equals(text(music, R.id.title_text)));
        robotPlays("儿歌 - 两只老虎");
        waitFor("the second song", () -> "今日已播放2首".equals(text(music, R.id.title_songs_count)));
        // Leaving the screen sends a stop order (with no leading space) and finishes the screen.
        music.onBackPressed();
        assertTrue(NimStandIn.lastSentCustomJson(RID).contains("\"function\":\"停止\""));
        assertTrue(music.isFinishing());
    }

    @Test
    public void playerControlsReachTheRobotThroughTheMusicScreenAndItsHistoryReplaysOrDeletes() {
        MusicControlActivity music = screen(MusicControlActivity.getCallingIntent(app()), MusicControlActivity.class);
        say(music, "播放小星星");
        robotPlays("儿歌 - 小星星");
        waitFor("the player", () -> shadowOf(music).peekNextStartedActivity() != null);
        PlayingActivity player = open(music, PlayingActivity.class);

        tap(player.findViewById(R.id.id_tab_bottom_next));
        // The next button stays unclickable until the robot answers with a song, and the title
        // then shows the part after the dash.
        assertFalse(player.findViewById(R.id.id_tab_bottom_next).isClickable());
        assertTrue(NimStandIn.lastSentCustomJson(RID).contains("\"function\":\" 下一首\""));
        robotPlays("儿歌 - 两只老虎");
        waitFor("the next song", () -> "两只老虎".equals(text(player, R.id.title_song_name)));
        assertTrue(player.findViewById(R.id.id_tab_bottom_next).isClickable());

        // The control button sends pause or continue in turn, and becomes clickable again only
        // after the robot confirms.
        tap(player.findViewById(R.id.id_tab_bottom_control));
        assertTrue(NimStandIn.lastSentCustomJson(RID).contains("\"function\":\" 暂停\""));
        robotPlays("&pause&");
        waitFor("the pause", () -> player.findViewById(R.id.id_tab_bottom_control).isClickable());
        tap(player.findViewById(R.id.id_tab_bottom_control));
        assertTrue(NimStandIn.lastSentCustomJson(RID).contains("\"function\":\" 继续\""));
        robotPlays("&resume&儿歌 - 两只老虎");
        waitFor("the resume", () -> player.findViewById(R.id.id_tab_bottom_control).isClickable());

        tap(player.findViewById(R.id.title_list));
        RecyclerView history = dialogWith(R.id.filename_history_list).findViewById(R.id.filename_history_list);
        settle();
        // The history holds both songs, with the first one at position 1. Tapping it sends a play
        // order with its full name.
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("小星星", text(at(history, 1), R.id.tv_filename_song));
        tap(at(history, 1));
        assertTrue(NimStandIn.lastSentCustomJson(RID).contains("\"function\":\" 播放儿歌 - 小星星\""));
        // Clearing item 0 removes the newer song, so only the first stays in the stored list.
        tap(at(history, 0).findViewById(R.id.rl_clear_up));
        s.graph.audioControlInfo().getMusicSearchInfoCache();
        assertEquals("[儿歌 - 小星星]", s.graph.audioControlInfo().getMusicSearchList(RID + s.graph.mySelfInfo().getUserID()).toString());

        // A file name without a dash is shown whole.
        robotPlays("小星星");
        waitFor("a song without its singer", () -> "小星星".equals(text(player, R.id.title_song_name)));

        // The stop reply closes the player. returnResult hands its result back to the music
        // screen, whose title resets.
        robotPlays("&stop&");
        waitFor("the player closing", player::isFinishing);
        returnResult(music, player);
        assertEquals("音乐控制台", text(music, R.id.title_text));
    }

    // ---------------------------------------------------------------- story

    @Test
    public void storyOrderOpensTheStoryPlayerWithItsListAndItsControlsReachTheRobot() {
        StoryControlActivity story = screen(StoryControlActivity.getCallingIntent(app()), StoryControlActivity.class);
        say(story, "讲个故事");
        // Story orders travel in the musicName field.
        assertTrue(NimStandIn.lastSentCustomJson(RID).contains("\"musicName\":\" 讲个故事\""));
        // A plain name comes first; the JSON with the name and the whole list follows, and it is
        // after this that the story player is started.
        robotPlays("三只小猪");
        robotPlays("{\"name\":\"三只小猪\",\"list\":\"[三只小猪, 小红帽, 龟兔赛跑]\"}");
        waitFor("the story player", () -> shadowOf(story).peekNextStartedActivity() != null);
        assertEquals("正在播放：三只小猪", text(story, R.id.title_text));
        assertEquals("今日已播放1首", text(story, R.id.title_stories_count));
        assertTrue(last(storyHistory(), 0).getMessage().contains("三只小猪"));

        PlayingStoryActivity player = open(story, PlayingStoryActivity.class);
        assertEquals("正在播放：三只小猪", text(player, R.id.title_story_name));
        // The next button sends the next-episode order, and the JSON reply moves the player's
        // title to the new story.
        tap(player.findViewById(R.id.iv_tab_bottom_next));
        assertTrue(NimStandIn.lastSentCustomJson(RID).contains("\"musicName\":\" 下一集\""));
        robotPlays("{\"name\":\"小红帽\",\"list\":\"[三只小猪, 小红帽, 龟兔赛跑]\"}");
        waitFor("the next story", () -> "正在播放：小红帽".equals(text(player, R.id.title_story_name)));

        tap(player.findViewById(R.id.title_list));
        RecyclerView list = dialogWith(R.id.filename_list).findViewById(R.id.filename_list);
        settle();
        // The list shows all three stories and marks only the one playing, at position 1.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, at(list, 0).findViewById(R.id.iv_story_playing).getVisibility());
        assertEquals(View.VISIBLE, at(list, 1).findViewById(R.id.iv_story_playing).getVisibility());

        tap(player.findViewById(R.id.iv_tab_bottom_next));
        // The last reply makes the next button clickable again and shows a toast.
        robotPlays("&last&");
        waitFor("the last story", () -> player.findViewById(R.id.iv_tab_bottom_next).isClickable());
        assertEquals("已经是最后一个故事了", ShadowToast.getTextOfLatestToast());
        // Going back from the player returns its result to the story screen, and leaving that
        // screen sends the stop order.
        tap(player.findViewById(R.id.playing_back));
        returnResult(story, player);
        story.onBackPressed();
        assertTrue(NimStandIn.lastSentCustomJson(RID).contains("\"musicName\":\"停止\""));
    }

    // ---------------------------------------------------------------- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen started as DiscoveryFragment starts it: the robot under "ROBOT_INFO". */
    private <T extends Activity> T screen(Intent intent, Class<T> type) {
        // Puts the robot bean under ROBOT_INFO in the intent's extras before the screen is built.
        // settle() then lets its first load finish.
        Bundle args = new Bundle();
        args.putSerializable("ROBOT_INFO", robot);
        intent.putExtras(args);
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** Types a line into the screen's input and taps send. */
    private static void say(Activity screen, String line) {
        // type and tap come from AccountTestSupport, and settle() lets the send and any reply run.
        type((EditText) screen.findViewById(R.id.et), line);
        tap(screen.findViewById(R.id.tvSend));
        settle();
    }

    private void robotSends(BaseCommunicateMsg msg) {
        // Wraps the message in a custom attachment and delivers its JSON as if sent by RID.
        NimStandIn.deliverCustomMessage(RID, ZallabexMsgAttachment.CreateZallabexMsgAttachment(msg).toJson(false));
    }

    private void robotPlays(String filename) {
        // An audio reply from RID to the user, carrying the file name or a control word such as
        // the ones used in the music and story tests.
        robotSends(new MsgReplyAudioInfo(RID, s.graph.mySelfInfo().getId(), filename));
    }

    /** Runs the main looper, frames included, for a moment. */
    private static void settle() {
        // Idling for 800 ms advances the looper's clock, so delayed posts and frames inside that
        // window run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    private static View row(Activity screen, int position) {
        return at(screen.findViewById(R.id.talkEntity_list), position);
    }

    private static View at(RecyclerView list, int position) {
        // Scrolls first and settles so the holder for that position is bound. If no holder is
        // found, itemView throws.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View popup() {
        settle();
        // Settles first so the long-click popup has been shown, then returns the latest popup's
        // content.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** The shown dialog whose content holds the view id, or null. */
    private static Dialog dialogWith(int id) {
        settle();
        // Returns the first dialog that is still showing and contains the id, so a dismissed
        // dialog still on the list is skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    private static RemoteTalkEntity last(List<RemoteTalkEntity> list, int fromEnd) {
        // fromEnd 0 gives the last entry and 1 the one before it; for example, size 5 and fromEnd
        // 1 gives index 3.
        return list.get(list.size() - 1 - fromEnd);
    }

    private List<RemoteTalkEntity> talkHistory() {
        // The talk history lives on MySelfInfo under RID plus the user id.
        return s.graph.mySelfInfo().getRemoteTalkList(RID + s.graph.mySelfInfo().getUserID());
    }

    private List<RemoteTalkEntity> musicHistory(String key) {
        return s.graph.audioControlInfo().getMusicOrderList(key);
    }

    private List<RemoteTalkEntity> storyHistory() {
        return s.graph.audioControlInfo().getStoryOrderList(RID + s.graph.mySelfInfo().getUserID());
    }

    /** The lines the server holds as collected by the user. */
    private List<String> collected() {
        // One blocking request with arguments 0 and 100 returns the collected lines. The tests
        // here hold at most 21, and the order is compared as returned.
        ReturnBean r = s.graph.dataRepositoryClient().getCollectTalkPost(0, 100).toBlocking().single();
        List<String> out = new ArrayList<>();
        for (CollectMessageBean b : CollectMessageBean.arrayDataBeanFromData(r.getData())) {
            out.add(b.getMsg());
        }
        return out;
    }
}
