package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.MainTestSupport.app;
import static com.zallabex.aiiagephone.views.activity.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStandIn;
import com.netease.nimlib.sdk.StatusCode;
import com.zallabex.aiiagephone.R;
import com.zallabex.data.entities.MySelfInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Auto-login at launch, second branch: a launch with a user saved by an earlier login logs in by itself (server, then
 * IM) and opens the main screen, which shows the user's robot.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivitySavedUserTest {

    @Rule
    public final TestRule server = MainTestSupport.server(null);

    @Test
    public void aSavedUserGoesStraightToTheMainScreenLoggedIn() {
        // What an earlier login leaves behind: the phone and password in the user cache.
        MySelfInfo saved = app().mySelfInfo();
        saved.setId("13800000003");
        saved.setPassword("123456");
        saved.writeUserInfoToCache();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the splash to finish", splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals("13800000003", NimStandIn.currentAccount());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager robots = (ViewPager) main.findViewById(R.id.pager_robot);
        waitFor("the robot page", () -> robots.getAdapter().getCount() == 1);
        assertEquals("张奶奶", app().mySelfInfo().getNickName());
    }
}
