/*
 * Starts MainActivity as the seed user, opens the Me tab and checks the nickname and the default
 * portrait. It then taps the four entries in order, reading each started intent right after its
 * tap. The personal information entry is read from the started-for-result queue while the other
 * three come from the plain started queue. Moving an entry between startActivity and
 * startActivityForResult therefore breaks its check.
 */
package com.zallabex.aiiagephone.views.fragment;

import static com.zallabex.aiiagephone.views.activity.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.activity.MainActivity;
import com.zallabex.aiiagephone.views.activity.MainTestSupport;
import com.zallabex.aiiagephone.views.activity.MyCollectionActivity;
import com.zallabex.aiiagephone.views.activity.PersonalInformationActivity;
import com.zallabex.aiiagephone.views.activity.RobotManageActivity;
import com.zallabex.aiiagephone.views.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Me tab shows the logged-in user's nickname and portrait, and its four entries open
 * personal information, the collection, robot management and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Rule
    public final TestRule server = MainTestSupport.server("13800000003");

    @Test
    public void showsTheUserAndItsEntriesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity.findViewById(R.id.id_tab_bottom_me));

        assertEquals("张奶奶", ((TextView) activity.findViewById(R.id.fragmentMe_tv_name)).getText().toString());
        // The seed user has no portrait yet, so the default head is what shows.
        ImageView portrait = (ImageView) activity.findViewById(R.id.fragmentMe_iv_icon);
        assertNotNull(portrait.getDrawable());
        // getCreatedFromResId gives the resource the drawable was built from, so a different
        // default image or a loaded portrait fails here.
        assertEquals(R.mipmap.mtouxiang_030_2, shadowOf(portrait.getDrawable()).getCreatedFromResId());

        tap(activity.findViewById(R.id.fragmentMe_lay_info));
        // getNextStartedActivityForResult returns a wrapper whose intent field holds the started
        // intent.
        Intent info = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PersonalInformationActivity.class.getName(), info.getComponent().getClassName());

        tap(activity.findViewById(R.id.fragmentMe_collection));
        assertEquals(MyCollectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity.findViewById(R.id.fragmentMe_manage));
        assertEquals(RobotManageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity.findViewById(R.id.fragmentMe_setting));
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
