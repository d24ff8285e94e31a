/*
 * Tests MainActivity's message list under Robolectric, with the rule's server and NimStandIn on
 * the other side. System messages are delivered through NimStandIn, the overlay is opened with the
 * new-message button, and rows are read by asking the list adapter for fresh views. Dialogs are
 * driven through ShadowDialog's latest dialog: first the MaterialDialog confirmation, then the
 * RelationDialog. Outcomes are checked three ways: by the lines NimStandIn.sent() records, by team
 * membership in NimStandIn, and by the family list fetched back from the server. Refreshes rebuild
 * the list asynchronously, so checks poll with waitFor, and settle waits a full second where a
 * count must have stopped changing.
 */
package com.zallabex.aiiagephone.views.fragment;

import static com.zallabex.aiiagephone.views.activity.MainTestSupport.app;
import static com.zallabex.aiiagephone.views.activity.MainTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.nimlib.sdk.NimStandIn;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.activity.MainActivity;
import com.zallabex.aiiagephone.views.activity.MainTestSupport;
import com.zallabex.aiiagephone.widgets.RelationDialog;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.text.MessageFormat;

/**
 * The message list. A family join application that reaches the robot's admin as a team system
 * message (IM stand-in) is listed with the applicant's portrait (getUser); opening it marks it read
 * and accepting it asks for the relation, adds the member on the server (addRobotFriend) and passes
 * the application (IM); a rejected one is declined; long press deletes; Back closes the list. An
 * accepted invitation adds the user on the server, then accepts it in IM (team named by robot id).
 * Refreshes that overlap list each message once; the robot list's arrival builds the list again
 * with its robot ids. Seed user 13800000003 is admin of robot 200002, whose team is 1000200002.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {

    @Rule
    public final TestRule server = MainTestSupport.server("13800000003");

    private MainActivity activity;
    private ListView list;

    @Before
    public void openTheMessageList() throws Exception {
        // The robot list must hold a group id for robot 200002 before any message arrives, so that
        // its team can be mapped to the robot id shown in rows.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the robot list", () -> !app().myRobotInfo().getRobotGroupID("200002").isEmpty());
        // The list inside the overlay; its adapter can be read while the overlay is hidden.
        list = (ListView) activity.findViewById(R.id.conversation_list);
    }

    private void openOverlay() {
        tap(activity.findViewById(R.id.video_new_message));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_contain).getVisibility());
    }

    private View row(int position) {
        // Builds the row straight from the adapter with no view to reuse, so it shows the
        // adapter's current data whether or not the list has laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private String status(int position) {
        return ((TextView) row(position).findViewById(R.id.status)).getText().toString();
    }

    /** The list is rebuilt on every refresh, so it may be empty for a moment. */
    private boolean onlyEntryShows(int statusText) {
        // The count check comes first, so status(0) is never asked for while a refresh has the
        // list empty; the poll simply keeps waiting.
        return list.getAdapter().getCount() == 1 && activity.getString(statusText).equals(status(0));
    }

    private int unread() {
        // Blocks on the first value the unread-count observable emits.
        return app().communicateMsgCenter().getSysMsgUnreadCount().toBlocking().first();
    }

    /** Runs the main looper for a second, so that the answers under way arrive. */
    private static void settle() {
        // A wall-clock deadline; waitFor keeps running the main looper until it passes, so answers
        // still in flight arrive.
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
    }

    private String description(int position) {
        return ((TextView) row(position).findViewById(R.id.description)).getText().toString();
    }

    /** Whether the server holds the phone in the robot's family under the relation. */
    private static boolean inFamily(String rid, String phone, String relation) {
        // Fetches the family from the server, decrypts its data with a key built from the answer's
        // time field, and returns true at the first member whose relation and phone both match.
        ReturnBean family = app().dataRepositoryClient().getRobotFamilyFromNet(rid).toBlocking().first();
        for (FamilyMemberBean member : FamilyMemberBean.arrayFamilyMemberBeanFromData(
                CryptAES.AES_Decrypt("00" + family.getTime(), family.getData()))) {
            if (relation.equals(member.getRelationship()) && phone.equals(member.getUserInfo().getPhone())) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row, agrees and gives the relation. */
    private void accept(String relationName) {
        // Order matters: the relation dialog exists only after the confirmation's positive button,
        // and its own positive button submits the typed relation.
        list.performItemClick(row(0), 0, 0);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        RelationDialog relation = (RelationDialog) ShadowDialog.getLatestDialog();
        relation.getEditText().setText(relationName);
        relation.findViewById(R.id.positiveButton).performClick();
    }

    @Test
    public void anAcceptedApplicationJoinsTheFamilyAndLongPressDeletesIt() {
        NimStandIn.deliverSystemMessage(SystemMessageType.ApplyJoinTeam, "13800000001", "1000200002", "我是爸爸");
        View icon = activity.findViewById(R.id.video_new_message);
        // The icon's background switches to the message_in resource once an unread message
        // arrives; the shadow reports which resource it was created from.
        waitFor("the new message icon", () -> shadowOf(icon.getBackground()).getCreatedFromResId() == R.mipmap.message_in);
        openOverlay();

        waitFor("the application in the list", () -> list.getAdapter().getCount() == 1);
        View row = row(0);
        assertEquals("13800000001", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(MessageFormat.format(activity.getString(R.string.sysmsg_apply_join_robot), "200002"),
                ((TextView) row.findViewById(R.id.description)).getText().toString());
        assertEquals(activity.getString(R.string.sysmsg_no_deal), status(0));
        assertEquals(1, unread());

        // Opening the entry marks it read, so the unread count drops from 1 to 0.
        list.performItemClick(row, 0, 0);
        assertEquals(0, unread());
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        RelationDialog relation = (RelationDialog) ShadowDialog.getLatestDialog();
        relation.getEditText().setText("爸爸");
        relation.findViewById(R.id.positiveButton).performClick();

        // Matched by prefix on the lines NimStandIn records for the team action.
        waitFor("the application to be passed", () -> NimStandIn.sent().stream()
                .anyMatch(l -> l.startsWith("team pass apply team=1000200002 account=13800000001")));
        waitFor("the list to show it", () -> onlyEntryShows(R.string.sysmsg_accepted));
        assertTrue(NimStandIn.teamMembers("1000200002").contains("13800000001"));
        assertTrue(inFamily("200002", "13800000001", "爸爸"));

        ConversationFragment fragment = (ConversationFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_contain);
        // A RoboMenuItem with id 1, whose menu info points at position 0, acts as the long-press
        // menu's delete choice.
        final ContextMenu.ContextMenuInfo longPressed = new AdapterView.AdapterContextMenuInfo(row, 0, 0);
        fragment.onContextItemSelected(new RoboMenuItem(1) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return longPressed;
            }
        });
        waitFor("the deleted entry to go", () -> list.getAdapter().getCount() == 0);
        // The delete also empties the stored messages, not only the list.
        assertTrue(((java.util.List<?>) app().communicateMsgCenter().getGroupAllMsg(0, 50)).isEmpty());

        // With the overlay open, Back hides it and does not move the task to the back.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.fragment_contain).getVisibility());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void aRejectedApplicationIsDeclined() {
        NimStandIn.deliverSystemMessage(SystemMessageType.ApplyJoinTeam, "13800000001", "1000200002", "");
        openOverlay();
        waitFor("the application in the list", () -> list.getAdapter().getCount() == 1);

        list.performItemClick(row(0), 0, 0);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The negative button declines, and no relation dialog follows.
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();

        waitFor("the application to be declined", () -> onlyEntryShows(R.string.sysmsg_rejected));
        assertTrue(NimStandIn.sent().stream().anyMatch(l -> l.startsWith("team reject apply team=1000200002 account=13800000001")));
    }

    /** 13800000001, admin of robot 200001 (team 1000200001), invites the logged-in user. */
    @Test
    public void anAcceptedInvitationJoinsTheRobotsFamily() {
        NimStandIn.deliverSystemMessage(SystemMessageType.TeamInvite, "13800000001", "1000200001", "");
        openOverlay();
        waitFor("the invitation in the list", () -> list.getAdapter().getCount() == 1);

        accept("姥姥");

        waitFor("the invitation to be accepted", () -> NimStandIn.sent().stream()
                .anyMatch(l -> l.startsWith("team accept invite team=1000200001 inviter=13800000001")));
        waitFor("the list to show it", () -> onlyEntryShows(R.string.sysmsg_accepted));
        // Accepting puts the logged-in user in the robot's team and, on the server, in its family
        // under the given relation.
        assertTrue(NimStandIn.teamMembers("1000200001").contains("13800000003"));
        assertTrue(inFamily("200001", "13800000003", "姥姥"));
    }

    /** Four messages at once start four refreshes whose answers overlap; each message shows once. */
    @Test
    public void eachMessageIsListedOnce() {
        openOverlay();
        // Delivered after the overlay is open, so each message starts its own refresh; after the
        // count reaches four, settle lets late answers land, and exactly four proves that none was
        // listed twice.
        NimStandIn.deliverSystemMessage(SystemMessageType.ApplyJoinTeam, "13800000001", "1000200002", "");
        NimStandIn.deliverSystemMessage(SystemMessageType.ApplyJoinTeam, "13800000002", "1000200002", "");
        NimStandIn.deliverSystemMessage(SystemMessageType.TeamInvite, "13800000001", "1000200001", "");
        NimStandIn.deliverSystemMessage(SystemMessageType.TeamInvite, "200003", "1000200003", "");
        waitFor("the messages in the list", () -> list.getAdapter().getCount() >= 4);
        settle();
        assertEquals(4, list.getAdapter().getCount());
    }

    /** As right after log-in: the list is built before the robot list arrives, then opened. */
    @Test
    public void anApplicationListedBeforeTheRobotListIsAccepted() {
        // Lets the startup refreshes finish first, so that they cannot restore the robot info that
        // the next line clears.
        settle();
        // With no robot info, the team cannot be mapped to a robot id, so the row's description is
        // formatted with an empty string.
        app().myRobotInfo().setRobotInfoBean(null);
        NimStandIn.deliverSystemMessage(SystemMessageType.ApplyJoinTeam, "13800000001", "1000200002", "");
        waitFor("the application in the list", () -> list.getAdapter().getCount() == 1);
        String format = activity.getString(R.string.sysmsg_apply_join_robot);
        assertEquals(MessageFormat.format(format, ""), description(0));
        // Reloads the robot list; the list is then rebuilt with 200002 in the row's description.
        activity.refresh();
        waitFor("the robot list", () -> !app().myRobotInfo().getRobotGroupID("200002").isEmpty());
        openOverlay();
        waitFor("the robot id in the row", () -> list.getAdapter().getCount() == 1
                && MessageFormat.format(format, "200002").equals(description(0)));

        // The accept still passes the application to the team that the message named.
        accept("爸爸");
        waitFor("the application to be passed", () -> NimStandIn.sent().stream()
                .anyMatch(l -> l.startsWith("team pass apply team=1000200002 account=13800000001")));
    }
}
