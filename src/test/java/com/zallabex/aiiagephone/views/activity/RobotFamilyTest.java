/*
 * Exercises the detail screen of one seed robot and its family management with users in different
 * roles. It checks the screens, the server's stored relations and the IM team calls. robotDetail
 * logs a user in, opens the first robot in the list and waits until the family grid holds the tile
 * count the test expects: three for the admin and two for a member. lookUp drives the admin's
 * add-member screen up to its lookup, and robot reads the server's record of a robot directly to
 * confirm that edits were stored. open and returnResult pass started screens along by hand.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.nextStarted;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.open;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.portraitFromAlbum;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.returnResult;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.robotList;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.row;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.sent;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.R;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotByNumBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Robot 200001's detail and family screens (RobotManagerViewActivity opened from the robot
 * list, MembersManagerActivity, the add-member screens), against the robot server and IM
 * stand-ins. 13800000001 (爸爸) is its admin, 13800000002 (妈妈) a member; 13800000003 is in no
 * family of it.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotFamilyTest {

    /**
     * IM team id of the robot under test: the robot number behind the prefix 1000, the same scheme
     * the binding tests expect.
     */
    private static final String TID = "1000200001";

    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    private RobotsTestSupport s;

    private RobotManagerViewActivity robotDetail(String phone, int tiles) throws Exception {
        s = RobotsTestSupport.loggedIn(phone);
        RobotManageActivity robots = robotList();
        row(robots.findViewById(R.id.robot_list), 0).performClick();
        RobotManagerViewActivity detail = open(robots, RobotManagerViewActivity.class);
        // The condition checks both that the adapter exists and its count, because the family
        // loads after the screen opens.
        waitFor("the family", () -> grid(detail).getAdapter() != null && grid(detail).getAdapter().getCount() == tiles);
        return detail;
    }

    private static GridView grid(Activity detail) {
        return detail.findViewById(R.id.gv_activity_robot_manager);
    }

    private static void tapTile(Activity detail, int position) {
        GridView grid = grid(detail);
        // A tile click is simulated by building the view for the position and passing the position
        // as both index and id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private RobotByNumBean.DataBean robot(String rid) {
        ReturnBean r = s.graph.dataRepositoryClient().getRobotByNum(rid).toBlocking().single();
        // The robot data comes back encrypted; CryptAES decrypts it with a value built from the
        // response's time field before it is parsed.
        return RobotByNumBean.DataBean.objectFromData(CryptAES.AES_Decrypt("00" + r.getTime(), r.getData()));
    }

    /** The admin's add-member screen, once it has looked number up. */
    private AddFamilyMemberActivity lookUp(String number) throws Exception {
        RobotManagerViewActivity detail = robotDetail("13800000001", 3);
        tap(detail.findViewById(R.id.rl_addmember));
        AddFamilyMemberActivity add = open(detail, AddFamilyMemberActivity.class);
        ((EditText) add.findViewById(R.id.et_phonenumber)).setText(number);
        tap(add.findViewById(R.id.bt_next));
        // The add-member screen finishes once the lookup answers, so finishing is the signal to
        // wait on; the caller opens whichever screen it started.
        waitFor("the lookup of " + number, add::isFinishing);
        return add;
    }

    private static void confirmDelete(Activity detail) {
        tap(detail.findViewById(R.id.rl_deleterobot));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the screen to close", detail::isFinishing);
    }

    @Test
    public void showsTheFamilyAndTheAdminChangesAMembersRelation() throws Exception {
        RobotManagerViewActivity detail = robotDetail("13800000001", 3);
        assertEquals("李妈妈", text(grid(detail).getAdapter().getView(1, null, grid(detail)), R.id.gridview_tv));

        tapTile(detail, 1);
        MembersManagerActivity member = open(detail, MembersManagerActivity.class);
        assertEquals("13800000002", text(member, R.id.tv_phonenumber));
        tap(member.findViewById(R.id.tv_babyrelation));
        Dialog relation = ShadowDialog.getLatestDialog();
        ((EditText) relation.findViewById(R.id.dialog_et)).setText("爸爸");
        relation.findViewById(R.id.positiveButton).performClick();
        // A relation another member already holds is refused with a toast, and the same dialog
        // stays usable for a second entry.
        assertEquals("宝宝已经有爸爸啦", ShadowToast.getTextOfLatestToast());
        ((EditText) relation.findViewById(R.id.dialog_et)).setText("姑姑");
        relation.findViewById(R.id.positiveButton).performClick();

        // The change is checked on the server first, then on the member screen.
        waitFor("the new relation", () -> s.relations("200001").contains("13800000002=姑姑"));
        assertEquals("姑姑", text(member, R.id.tv_babyrelation));
        tap(member.findViewById(R.id.main_back));
        returnResult(detail, member);
    }

    @Test
    public void theAdminRenamesTheRobotAndChangesItsPortrait() throws Exception {
        AccountTestSupport.useSharedExternalStorage();
        RobotManagerViewActivity detail = robotDetail("13800000001", 3);
        tap(detail.findViewById(R.id.rl_robotname));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_et)).setText("小武二号");
        // The new name must appear on the screen and in the server's robot record.
        rename.findViewById(R.id.positiveButton).performClick();
        waitFor("the new name", () -> "小武二号".equals(text(detail, R.id.tv_robot_name)));
        assertEquals("小武二号", robot("200001").getRobotname());

        tap(detail.findViewById(R.id.rl_robot_touxiang));
        Intent crop = portraitFromAlbum(detail);
        // The album pick must lead to a crop of the picked media item.
        assertEquals("content://media/external/images/media/7", crop.getData().toString());

        String uploaded = detail.getString(R.string.image_uploaded);
        waitFor("the upload", () -> uploaded.equals(ShadowToast.getTextOfLatestToast()));
        // After the upload toast, the robot record must point at the uploaded portrait.
        assertTrue(robot("200001").getPortrait().contains("/robot_portraits/200001"));
    }

    @Test
    public void theAdminRemovesAMemberThenDeletesTheRobot() throws Exception {
        RobotManagerViewActivity detail = robotDetail("13800000001", 3);
        // Tapping tile 2 and then the member's tile 1 brings up the removal dialog, which the
        // positive button confirms.
        tapTile(detail, 2);
        tapTile(detail, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();

        waitFor("the smaller family", () -> grid(detail).getAdapter().getCount() == 2);
        assertEquals(Collections.singletonList("13800000001=爸爸"), s.relations("200001"));
        // The server's team notice may reload the family before its answer to the delete, which
        // is what makes the app remove the member from the team.
        waitFor("the team removal", () -> !sent("team remove team=" + TID).isEmpty());
        // Exactly one remove must be sent for that member, and the member must no longer be in the
        // IM team.
        assertTrue(sent("team remove team=" + TID + " account=13800000002").size() == 1);
        assertFalse(NimStandIn.teamMembers(TID).contains("13800000002"));

        // Deleting as admin leaves the user with no robots and sends one team quit, after which
        // the admin has left the team.
        confirmDelete(detail);
        assertTrue(s.robotIds().isEmpty());
        assertEquals(1, sent("team quit team=" + TID).size());
        assertFalse(NimStandIn.teamMembers(TID).contains("13800000001"));
    }

    @Test
    public void aMemberUnbindsTheRobot() throws Exception {
        RobotManagerViewActivity detail = robotDetail("13800000002", 2);
        // A member's delete only unbinds that member: one team quit is sent, and the check below
        // shows the robot still has its admin's relation.
        confirmDelete(detail);
        assertTrue(s.robotIds().isEmpty());
        assertEquals(1, sent("team quit team=" + TID).size());
        // The robot stays with its admin.
        assertEquals("600", s.graph.dataRepositoryClient().loginUsesig("13800000001", "123456").toBlocking().single());
        assertEquals(Collections.singletonList("13800000001=爸爸"), s.relations("200001"));
    }

    @Test
    public void addsARegisteredUserWithATeamInvite() throws Exception {
        // A registered number leads to the next-step screen with that user's name; sending the
        // validation must record exactly one team invite for that account and then start
        // MainActivity.
        AddFamilyMemberActivity add = lookUp("13800000003");
        AddMemberNextActivity next = open(add, AddMemberNextActivity.class);
        assertEquals("张奶奶", text(next, R.id.tv_addmembername));
        tap(next.findViewById(R.id.bt_add));
        AddMemberValidateActivity validate = open(next, AddMemberValidateActivity.class);
        ((EditText) validate.findViewById(R.id.et_validate)).setText("我是王爸爸");
        tap(validate.findViewById(R.id.bt_sendvalidate));

        assertEquals(Collections.singletonList("team invite team=" + TID + " accounts=[13800000003] -> 810"),
                sent("team invite"));
        assertEquals(MainActivity.class.getName(), nextStarted(validate).getComponent().getClassName());
    }

    @Test
    public void invitesAnUnregisteredNumberBySms() throws Exception {
        // An unregistered number leads to the SMS invitation screen instead, which shows the
        // number and toasts once the invite is sent.
        AddFamilyMemberActivity add = lookUp("13912340000");
        AddMemberNoRegistActivty invite = open(add, AddMemberNoRegistActivty.class);
        assertEquals("13912340000", text(invite, R.id.tv_invitenumber));
        tap(invite.findViewById(R.id.bt_invitenumber));
        waitFor("the invite", () -> "已邀请".equals(ShadowToast.getTextOfLatestToast()));
    }
}
