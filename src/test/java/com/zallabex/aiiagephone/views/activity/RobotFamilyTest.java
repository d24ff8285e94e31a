package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.nextStarted;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.open;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.returnResult;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.row;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.sent;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.R;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotByNumBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * R4-R5: robot 200001's detail and family screens (RobotManagerViewActivity opened from the robot
 * list, MembersManagerActivity, the add-member screens), against the robot server and IM
 * stand-ins. 13800000001 (爸爸) is its admin, 13800000002 (妈妈) a member; 13800000003 is in no
 * family of it.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotFamilyTest {

    private static final String TID = "1000200001";

    private RobotsTestSupport s;

    @After
    public void tearDown() {
        s.stop();
    }

    private RobotManagerViewActivity robotDetail(String phone, int tiles) throws Exception {
        s = RobotsTestSupport.loggedIn(phone);
        RobotManageActivity robots = Robolectric.buildActivity(RobotManageActivity.class).setup().get();
        RecyclerView list = robots.findViewById(R.id.robot_list);
        waitFor("the robot list", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        RobotManagerViewActivity detail = open(robots, RobotManagerViewActivity.class);
        waitFor("the family", () -> grid(detail).getAdapter() != null && grid(detail).getAdapter().getCount() == tiles);
        return detail;
    }

    private static GridView grid(Activity detail) {
        return detail.findViewById(R.id.gv_activity_robot_manager);
    }

    private static void tapTile(Activity detail, int position) {
        GridView grid = grid(detail);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private RobotByNumBean.DataBean robot(String rid) {
        ReturnBean r = s.graph.dataRepositoryClient().getRobotByNum(rid).toBlocking().single();
        return RobotByNumBean.DataBean.objectFromData(CryptAES.AES_Decrypt("00" + r.getTime(), r.getData()));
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
        assertEquals("宝宝已经有爸爸啦", ShadowToast.getTextOfLatestToast());
        ((EditText) relation.findViewById(R.id.dialog_et)).setText("姑姑");
        relation.findViewById(R.id.positiveButton).performClick();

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
        rename.findViewById(R.id.positiveButton).performClick();
        waitFor("the new name", () -> "小武二号".equals(text(detail, R.id.tv_robot_name)));
        assertEquals("小武二号", robot("200001").getRobotname());

        tap(detail.findViewById(R.id.rl_robot_touxiang));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.it_album).performClick();
        Intent pick = nextStarted(detail);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = nextStarted(detail);
        assertEquals("content://media/external/images/media/7", crop.getData().toString());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(28, 28, BufferedImage.TYPE_INT_RGB), "jpg", new File(cropped.getPath()));
        shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, null);

        String uploaded = detail.getString(R.string.image_uploaded);
        waitFor("the upload", () -> uploaded.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(robot("200001").getPortrait().contains("/robot_portraits/200001"));
    }

    @Test
    public void theAdminRemovesAMemberThenDeletesTheRobot() throws Exception {
        RobotManagerViewActivity detail = robotDetail("13800000001", 3);
        tapTile(detail, 2);
        tapTile(detail, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();

        waitFor("the smaller family", () -> grid(detail).getAdapter().getCount() == 2);
        assertEquals(Collections.singletonList("13800000001=爸爸"), s.relations("200001"));
        assertTrue(sent("team remove team=" + TID + " account=13800000002").size() == 1);
        assertFalse(NimStandIn.teamMembers(TID).contains("13800000002"));

        confirmDelete(detail);
        assertTrue(s.robotIds().isEmpty());
        assertEquals(1, sent("team quit team=" + TID).size());
        assertFalse(NimStandIn.teamMembers(TID).contains("13800000001"));
    }

    @Test
    public void aMemberUnbindsTheRobot() throws Exception {
        RobotManagerViewActivity detail = robotDetail("13800000002", 2);
        confirmDelete(detail);
        assertTrue(s.robotIds().isEmpty());
        assertEquals(1, sent("team quit team=" + TID).size());
        // The robot stays with its admin.
        assertEquals("600", s.graph.dataRepositoryClient().loginUsesig("13800000001", "123456").toBlocking().single());
        assertEquals(Collections.singletonList("13800000001=爸爸"), s.relations("200001"));
    }

    @Test
    public void addsARegisteredUserWithATeamInvite() throws Exception {
        RobotManagerViewActivity detail = robotDetail("13800000001", 3);
        tap(detail.findViewById(R.id.rl_addmember));
        AddFamilyMemberActivity add = open(detail, AddFamilyMemberActivity.class);
        ((EditText) add.findViewById(R.id.et_phonenumber)).setText("13800000003");
        tap(add.findViewById(R.id.bt_next));
        waitFor("the user", add::isFinishing);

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
        RobotManagerViewActivity detail = robotDetail("13800000001", 3);
        tap(detail.findViewById(R.id.rl_addmember));
        AddFamilyMemberActivity add = open(detail, AddFamilyMemberActivity.class);
        ((EditText) add.findViewById(R.id.et_phonenumber)).setText("13912340000");
        tap(add.findViewById(R.id.bt_next));
        waitFor("the lookup", add::isFinishing);

        AddMemberNoRegistActivty invite = open(add, AddMemberNoRegistActivty.class);
        assertEquals("13912340000", text(invite, R.id.tv_invitenumber));
        tap(invite.findViewById(R.id.bt_invitenumber));
        waitFor("the invite", () -> "已邀请".equals(ShadowToast.getTextOfLatestToast()));
    }
}
