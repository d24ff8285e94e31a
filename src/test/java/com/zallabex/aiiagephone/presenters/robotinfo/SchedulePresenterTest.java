/*
 * Checks that when one preset add fails and another succeeds, SchedulePresenter reports both to
 * the view on the main thread and nothing reaches the uncaught-exception handler. Both
 * collaborators are JDK proxies: one stands in for the repository and the other records view
 * calls. The test waits until two view calls have arrived.
 */
package com.zallabex.aiiagephone.presenters.robotinfo;

import static com.zallabex.aiiagephone.views.activity.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.zallabex.aiiagephone.views.customviews.calendarpicker.CalendarDay;
import com.zallabex.aiiagephone.views.viewinterface.ScheduleView;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import exception.NetworkConnectionException;
import rx.Observable;

/**
 * The presets that ScheduleMainActivity asks for on an admin's first visit, with a repository
 * whose check says yes and whose add fails for the birthday entry alone, as with a dropped line.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulePresenterTest {

    @Test
    public void aFailedLaterPresetReachesTheViewOnTheMainThreadAndCrashesNothing() {
        List<String> viewCalls = new CopyOnWriteArrayList<>();
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The replaced default handler collects exceptions thrown on any thread that has no
        // handler of its own; the finally block restores the previous one so later tests are
        // unaffected.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            SchedulePresenter presenter = new SchedulePresenter();
            presenter.dataRepositoryClient = fake(DataRepositoryClient.class, (proxy, method, args) -> {
                // The check answers true; every other repository method yields an error when its
                // second argument is the birthday text and "1" otherwise.
                if (method.getName().equals("checkPreSetCalendar")) {
                    return Observable.just(true);
                }
                return "给小武过个生日".equals(args[1])
                        ? Observable.error(new NetworkConnectionException()) : Observable.just("1");
            });
            RobotInfoBean robot = new RobotInfoBean();
            robot.setRID("200001");
            presenter.initPresenter(fake(ScheduleView.class, (proxy, method, args) -> {
                // A call off the main looper is recorded with a suffix, so it no longer matches
                // the expected names and the set comparison fails.
                viewCalls.add(method.getName()
                        + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread"));
                return null;
            }), robot);
            presenter.setToday(new CalendarDay(2026, 11, 18));

            presenter.startPreSetSchedule();
            waitFor("both answers", () -> viewCalls.size() == 2);
            // Comparing sets ignores arrival order; with two calls recorded, equality means one
            // failure and one success.
            assertEquals(new TreeSet<>(Arrays.asList("onPreSetFailed", "onPreSetSucess")), new TreeSet<>(viewCalls));
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, InvocationHandler handler) {
        // Proxy.newProxyInstance accepts only interfaces, so both faked types are interfaces, and
        // every call on the result goes to handler.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
