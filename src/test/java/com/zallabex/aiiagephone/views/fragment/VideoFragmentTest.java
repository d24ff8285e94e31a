/*
 * Adds a second robot for the seed user through the data client before MainActivity starts, so the
 * video tab has two robots to page through. It checks the pager, its page dots and the robot names
 * on the pages. Then it waits for the family cache to fill for both robots and reads the robot
 * cache directly. The last part drives the IM status through NimStandIn: a broken network shows
 * the offline line and title, and an unlogged status leads to one more login, after which the line
 * hides and the title returns.
 */
package com.zallabex.aiiagephone.views.fragment;

import static com.zallabex.aiiagephone.views.activity.MainTestSupport.app;
import static com.zallabex.aiiagephone.views.activity.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStandIn;
import com.netease.nimlib.sdk.StatusCode;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.activity.MainActivity;
import com.zallabex.aiiagephone.views.activity.MainTestSupport;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The video tab shows one page per robot of the user (V2/robot/getUserAllRobot, cached in
 * MyRobotInfo) with each robot's family loaded, and follows the IM status.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    @Rule
    public final TestRule server = MainTestSupport.server("13800000003");

    /**
     * Counts the recorded IM requests that start with "login ", so two counts taken around a
     * status change give the logins made in between.
     */
    private static long logins() {
        return NimStandIn.sent().stream().filter(l -> l.startsWith("login ")).count();
    }

    @Test
    public void showsAPagePerRobotWithItsFamilyAndFollowsTheImStatus() {
        // A second robot for 张奶奶: she joins robot 200003 herself, as when she accepts an invitation.
        assertEquals("600", app().dataRepositoryClient()
                .acceptRelation("13800000003", "200003", "奶奶", app().mySelfInfo().getUserID())
                .toBlocking().first().getCode());

        // Set before the activity is built, so the pager starts from the stored position;
        // getCurrentItem is expected to be 1 below.
        app().myRobotInfo().setPosition(1); // the second robot was shown last
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.robot_title);
        assertEquals(activity.getString(R.string.remote_video), title.getText().toString());
        ViewPager robots = (ViewPager) activity.findViewById(R.id.pager_robot);
        // Polled until the pager has an adapter with two pages; the null check covers polls made
        // before any adapter is set.
        waitFor("a page per robot", () -> robots.getAdapter() != null && robots.getAdapter().getCount() == 2);
        assertEquals("the stored robot's page", 1, robots.getCurrentItem());
        LinearLayout dots = (LinearLayout) activity.findViewById(R.id.pointlayout);
        // One dot per robot page, so two robots give two children, and the dot row is shown.
        assertEquals(2, dots.getChildCount());
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_call).getVisibility());
        // With these robots the call panel shows and the rl_xiaowu panel stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_xiaowu).getVisibility());
        Set<String> names = new HashSet<>();
        // Only pages the pager has created are children; ViewPager's default offscreen limit of
        // one keeps both of two pages attached, so both names are read.
        for (int i = 0; i < robots.getChildCount(); i++) {
            names.add(((TextView) robots.getChildAt(i).findViewById(R.id.robot_name)).getText().toString());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("小文", "小斌")), names);

        MyRobotInfo cache = app().myRobotInfo();
        // Polled until the family map holds one entry per robot.
        waitFor("both families", () -> cache.getRobotsFamilyInfo().size() == 2);
        List<String> family = new ArrayList<>();
        for (FamilyMemberBean member : cache.getRobotsFamilybean("200002")) {
            family.add(member.getRelationship());
        }
        // The seed robot's family lists a single member with this relationship.
        assertEquals(java.util.Collections.singletonList("奶奶"), family);
        // Refreshes the cached list before reading it; containsAll accepts the two robots in any
        // order.
        cache.getRobotListCache();
        List<String> cached = new ArrayList<>();
        for (RobotInfoBean robot : cache.getArrRobotInfoBean()) {
            cached.add(robot.getRID());
        }
        assertTrue(cached.containsAll(java.util.Arrays.asList("200002", "200003")));

        TextView status = (TextView) activity.findViewById(R.id.status_desc_label);
        NimStandIn.changeStatus(StatusCode.NET_BROKEN);
        // Polled until the status observer has shown the offline line; the texts are then checked
        // against the no-network strings.
        waitFor("the offline line", () -> status.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_net), status.getText().toString());
        assertEquals(activity.getString(R.string.remote_video_unnet), title.getText().toString());

        // Taken before the status change, so the difference counts only the re-login that UNLOGIN
        // sets off.
        long before = logins();
        NimStandIn.changeStatus(StatusCode.UNLOGIN);
        // Both conditions are needed: the IM status back at LOGINED and the offline line hidden
        // again.
        waitFor("the automatic re-login", () -> NIMClient.getStatus() == StatusCode.LOGINED
                && status.getVisibility() == View.GONE);
        // Exactly one new login, made as the seed user's phone account.
        assertEquals(before + 1, logins());
        assertEquals("13800000003", NimStandIn.currentAccount());
        assertEquals(activity.getString(R.string.remote_video), title.getText().toString());
    }
}
