/*
 * Drives RobotSelectActivity under Robolectric for a user who holds two robots. The first test
 * goes from MainActivity's discovery tab through the music-control entry to the selection screen.
 * It then taps a row and checks that MusicControlActivity receives that robot. The second test
 * builds the screen directly with toFlag 100 and a robot_id to leave out, and reads the id that
 * comes back as the screen's result. Both tests find rows through the row helper, which needs the
 * list to have laid out its rows first.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.MainTestSupport.app;
import static com.zallabex.aiiagephone.views.activity.MainTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With several robots: a Discovery entry opens RobotSelectActivity with its toFlag, and the
 * picked robot opens the feature; toFlag 100 hands the picked robot's id back instead. Seed user
 * 13800000003 has robot 200002 and joins 200003 herself (as when accepting an invitation).
 */
@RunWith(RobolectricTestRunner.class)
public class RobotSelectActivityTest {

    @Rule
    public final TestRule server = MainTestSupport.server("13800000003");

    @Before
    public void logInWithTwoRobots() throws Exception {
        // Accepting robot 200003 for the logged-in user's id is what gives the user a second
        // robot. Asserting code "600" makes a rejected seed call fail here instead of later on a
        // row count.
        assertEquals("600", app().dataRepositoryClient()
                .acceptRelation("13800000003", "200003", "奶奶", app().mySelfInfo().getUserID())
                .toBlocking().first().getCode());
    }

    /**
     * findViewHolderForAdapterPosition gives null until that position has been laid out, so
     * callers first wait for the list's child count.
     */
    private static TextView row(RecyclerView list, int position) {
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.robot_list_name);
    }

    @Test
    public void withSeveralRobotsTheEntryPicksOneAndOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getRobotListCache is called again on each poll, and the wait ends only when MyRobotInfo
        // holds both robots.
        waitFor("both robots", () -> {
            app().myRobotInfo().getRobotListCache();
            return app().myRobotInfo().getArrRobotInfoBean().size() == 2;
        });
        tap(main.findViewById(R.id.id_tab_bottom_discovery));
        tap(main.findViewById(R.id.fragmentDiscovery_music_control));
        // Robolectric only records the started intent, so the test builds the selection screen
        // from it by hand. The music-control entry passes toFlag 3.
        Intent select = shadowOf(main).getNextStartedActivity();
        assertEquals(RobotSelectActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(3, select.getIntExtra("toFlag", -1));

        RobotSelectActivity activity = Robolectric.buildActivity(RobotSelectActivity.class, select).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.robot_list);
        // Both counts are checked because the adapter can hold two items before layout has created
        // the two row views that row() reads.
        waitFor("the robot rows", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        TextView second = row(list, 1);
        // The name is read before the tap, so the check against ROBOT_INFO does not depend on
        // which robot the list puts second.
        String picked = second.getText().toString();
        tap(list.findViewHolderForAdapterPosition(1).itemView);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicControlActivity.class.getName(), opened.getComponent().getClassName());
        RobotInfoBean robot = (RobotInfoBean) opened.getSerializableExtra("ROBOT_INFO");
        assertEquals(picked, robot.getRobotname());
    }

    @Test
    public void toFlag100HandsBackTheIdOfThePickedRobot() {
        Intent intent = RobotSelectActivity.getCallingIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("toFlag", 100);
        intent.putExtra("robot_id", "200002");
        RobotSelectActivity activity = Robolectric.buildActivity(RobotSelectActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.robot_list);
        // The robot named by robot_id is left out of the list.
        waitFor("the other robot", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // With 200002 left out, only 200003 remains, and its name on the server is 小斌.
        assertEquals("小斌", row(list, 0).getText().toString());

        tap(list.findViewHolderForAdapterPosition(0).itemView);

        // For toFlag 100, tapping the only row finishes the screen with RESULT_OK and puts
        // "rid_str" = 200003 in the result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("200003", shadowOf(activity).getResultIntent().getStringExtra("rid_str"));
    }
}
