/*
 * Each test gets a fresh server from RobotServerRule and a client built the way the application
 * graph builds it, with new MySelfInfo and MyRobotInfo objects. Every client call returns an
 * RxJava stream that the tests block on for a single value. The account calls yield a result code
 * string and the alarm calls yield a ReturnBean. Logging in fills the shared MySelfInfo, which the
 * tests read afterwards.
 */
package com.zallabex.data.repository.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.CustomAlarmBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.repository.RobotServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The data client as the application graph builds it (constructor, then its members injector with
 * the context, MySelfInfo and MyRobotInfo), talking to the robot server stand-in on a free port.
 * Seed user 13800000001 / 123456 is the admin of robot 200001 (stubs/robotserver/seed.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRepositoryClientInsTest {

    @Rule
    public final RobotServerRule robotServer = new RobotServerRule();

    /**
     * Kept as a field so the tests can read what login stored in it.
     */
    private MySelfInfo mySelfInfo;
    private DataRepositoryClientIns client;

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        mySelfInfo = new MySelfInfo(context);
        final MyRobotInfo myRobotInfo = new MyRobotInfo(context);
        client = new DataRepositoryClientIns();
        // Each provider lambda returns the same instance, so the client and the test share one
        // MySelfInfo.
        DataRepositoryClientIns_MembersInjector.create(() -> mySelfInfo, () -> myRobotInfo, () -> context)
                .injectMembers(client);
    }

    @Test
    public void registersWithTheTextedCodeThenLogsIn() {
        String phone = "13912345678";
        // Before registering, the check answers 608 for the unregistered phone; after
        // registration, the last line expects 600.
        assertEquals("608", client.getUsertoCheck(phone).toBlocking().single());
        assertEquals("600", client.getUserVerifi(phone).toBlocking().single());
        // The texted code is read back from the server, not guessed; checkUserVerifi must get this
        // exact value.
        String code = robotServer.server().lastSmsCode(phone);
        assertNotNull(code);
        assertEquals("600", client.checkUserVerifi(phone, code).toBlocking().single());
        // On success, completing registration returns a message string rather than a code; the
        // empty arguments are fields left blank.
        assertEquals("完成注册成功", client.getUserFinishRgster(phone, "secret1", "", "小明", "2000-01-01", "", "1")
                .toBlocking().single());

        assertEquals("600", client.loginUsesig(phone, "secret1").toBlocking().single());
        assertEquals("小明", mySelfInfo.getNickName());
        // Login stores both a server token and an IM token, and neither may be empty.
        assertFalse(mySelfInfo.getServerToken().isEmpty());
        assertFalse(mySelfInfo.getNeteaseToken().isEmpty());
        assertEquals("600", client.getUsertoCheck(phone).toBlocking().single());
    }

    @Test
    public void wrongPasswordAndUnknownPhoneAreRefused() {
        // 606 for a wrong password on an existing seed account, 608 for a phone with no account.
        assertEquals("606", client.loginUsesig("13800000001", "654321").toBlocking().single());
        assertEquals("608", client.loginUsesig("13999999999", "123456").toBlocking().single());
    }

    @Test
    public void anAddedAlarmIsListed() {
        // Logs in as the admin of robot 200001 before touching its alarms.
        assertEquals("600", client.loginUsesig("13800000001", "123456").toBlocking().single());

        // The time goes in as HHmm text and the repeat days as a comma list; both must come back
        // unchanged.
        ReturnBean added = client.addNewAlarmPost("200001", "0730", 1, "morning.mp3", 0, "1,2,3,4,5", "起床")
                .toBlocking().single();
        assertEquals("600", added.getCode());

        ReturnBean listed = client.getAllAlarmPost("200001").toBlocking().single();
        assertEquals("600", listed.getCode());
        // The list arrives in the ReturnBean's data field and is parsed by CustomAlarmBean; a
        // fresh server holds no other alarm, so the count is one.
        List<CustomAlarmBean> alarms = CustomAlarmBean.arrayCustomAlarmBeanFromData(listed.getData());
        assertEquals(1, alarms.size());
        assertEquals("0730", alarms.get(0).getAlarmTime());
        assertEquals("起床", alarms.get(0).getLabel());
        assertEquals("1,2,3,4,5", alarms.get(0).getRepeat());
        // The server gives the new alarm a positive ID.
        assertTrue(alarms.get(0).getAlarmID() > 0);
    }
}
