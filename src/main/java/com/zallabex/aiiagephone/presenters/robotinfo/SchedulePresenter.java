/*
 * Drives a schedule screen for one robot: it loads and deletes calendar entries, shows the
 * weather, and adds a fixed set of preset entries. Each repository call runs on the io scheduler.
 * Results and errors reach the ScheduleView on the Android main thread. The view and robot come
 * from initPresenter, while the repository and user info are injected into fields after
 * construction. setToday must be called before preset seeding, because every preset entry's date
 * comes from mToday.
 */
package com.zallabex.aiiagephone.presenters.robotinfo;

import com.zallabex.aiiagephone.presenters.Presenter;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.CalendarDay;
import com.zallabex.aiiagephone.views.viewinterface.ScheduleView;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.CalendarsEntity;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.jsonodata.bean.WeatherEntity;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SchedulePresenter extends Presenter{

    /**
     * Set by the members injector after the constructor returns, so these fields are null inside
     * the constructor.
     */
    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    MySelfInfo mySelfInfo;
    private ScheduleView mView;

    /**
     * Supplies the RID for every repository call. getSchedule and deleteCalendar return without
     * doing anything while it is null.
     */
    private RobotInfoBean robotInfoBean;
    /**
     * Holds the last weather shown, whether it came from the MySelfInfo cache or from a fetch. It
     * stays null until one of them supplies a value.
     */
    private WeatherEntity weather;
    private List<CalendarsEntity.DataBean> dataBeanList;
    /**
     * Read by buildDate and buildYear to date the preset entries.
     */
    private CalendarDay mToday;

    @Inject
    public SchedulePresenter() {

    }

    public void setRobotInfoBean(RobotInfoBean robotInfoBean) {
        this.robotInfoBean = robotInfoBean;
    }

    /**
     * Must run before any request completes, since every success and error callback reports to
     * mView.
     */
    public void initPresenter(ScheduleView view, RobotInfoBean robotInfoBean) {
        this.mView = view;
        this.robotInfoBean = robotInfoBean;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes the two date strings, the year and the cache flag unchanged, along with the robot RID
     * and the user ID. A successful list goes to updateScheduleList, and any failure goes to
     * onError.
     */
    public void getSchedule(String strDate1, String strDate2, String strYear, boolean isCleanCache) {
        if (robotInfoBean == null || mySelfInfo == null) {
            return;
        }
        dataRepositoryClient.getCalendar(robotInfoBean.getRID(), mySelfInfo.getUserID(), strDate1
                , strDate2, strYear, isCleanCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CalendarsEntity.DataBean>>() {
                    @Override
                    public void call(List<CalendarsEntity.DataBean> dataBeen) {
                        mView.updateScheduleList(dataBeen);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    public void deleteCalendar(CalendarsEntity.DataBean dataBean) {
        if (robotInfoBean == null || mySelfInfo == null ||dataBean == null) {
            return;
        }
        // Any initstatus other than "3", including null since the constant is on the left, is
        // deleted outright. In both branches a success only asks the view to reload through
        // startUpdateSchedule, so the list on screen is refreshed rather than edited locally.
        if (!"3".equals(dataBean.getInitstatus())) {
            dataRepositoryClient.deleteCalendar(robotInfoBean.getRID(), dataBean.getCalendarID())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            mView.startUpdateSchedule();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(throwable);
                        }
                    });
        } else {
            // Preset entries (status "3") are not deleted but updated to status "5"
            dataRepositoryClient.updateCalendar(robotInfoBean.getRID()
                    , dataBean.getCalendarID()
                    , dataBean.getName()
                    , dataBean.getDate()
                    , dataBean.getYear()
                    , dataBean.getTimestart()
                    , dataBean.getTimeend()
                    , dataBean.getAdvancetime()
                    , dataBean.getLocate()
                    , dataBean.getContent()
                    , "5").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            mView.startUpdateSchedule();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(throwable);
                        }
                    });
        }
    }

    public void fetchWeather() {
        // The cached value is shown at once, so the screen has weather while the network lookup
        // runs.
        if (mySelfInfo.getWeatherCache() != null) {
            mView.setWeather(mySelfInfo.getWeatherCache());
            weather = mySelfInfo.getWeatherCache();
        }
        // The city name is looked up first, and flatMap feeds it into getWeather, so both requests
        // run on io. A success updates the view, the shared cache and this presenter's field.
        // Errors are only printed, so any cached weather stays on screen.
        dataRepositoryClient.getLocationCityName()
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<WeatherEntity>>() {
                    @Override
                    public Observable<WeatherEntity> call(String location) {
                       return dataRepositoryClient.getWeather(location);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WeatherEntity>() {
                    @Override
                    public void call(WeatherEntity weatherEntity) {
                        mView.setWeather(weatherEntity);
                        mySelfInfo.setWeatherCache(weatherEntity);
                        setWeather(weatherEntity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public WeatherEntity getWeather() {
        return weather;
    }

    public void setWeather(WeatherEntity weather) {
        this.weather = weather;
    }

    /**
     * Its result is observed on io rather than the main thread, so doActuallyPreSet starts its
     * requests from a background thread. The presets are added only when the repository answers
     * true. Errors from the check are swallowed, so nothing is added and the view is not told.
     */
    public void startPreSetSchedule() {

        dataRepositoryClient.checkPreSetCalendar(robotInfoBean.getRID())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean set) {
                        if (set) {
                            doActuallyPreSet();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });


    }

    /**
     * Fires five independent add requests without waiting for one another, so they can complete in
     * any order. All five share today's date from buildDate, a 15-minute advance time and status
     * "3". Because they share one error action, onPreSetFailed can be called once per failed
     * request, and it can also follow onPreSetSucess.
     */
    private void doActuallyPreSet() {
        Action1<Throwable> onPreSetError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.onPreSetFailed();
            }
        };
        dataRepositoryClient.addCalendarAndReturnCalendarId(robotInfoBean.getRID(),
                "和小武一起做游戏",
                buildDate(),
                buildYear(),
                "09:30:00",
                "10:30:00",
                "00:15:00",
                "",
                "让小武唱首歌、讲个故事，体验小武全新的“日程”功能",
                "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    // Only this first request reports success to the view. A failure of any of
                    // them is reported, on the main thread.
                    @Override
                    public void call(String s) {
                        mView.onPreSetSucess();
                    }
                }, onPreSetError);

        // This entry passes "0" as its year where the other four pass buildYear().
        dataRepositoryClient.addCalendarAndReturnCalendarId(robotInfoBean.getRID(),
                "给小武过个生日",
                buildDate(),
                "0",
                "13:00:00",
                "15:00:00",
                "00:15:00",
                "",
                "",
                "3")
        .subscribeOn(Schedulers.io())//子线程访问网络
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Actions.empty(), onPreSetError);

        dataRepositoryClient.addCalendarAndReturnCalendarId(robotInfoBean.getRID(),
                "带着宝宝一起和小武学英语",
                buildDate(),
                buildYear(),
                "18:30:00",
                "20:30:00",
                "00:15:00",
                "书房",
                "利用小武中的英语资源，提升宝宝学习英语的兴趣，学习完后，再用小武中的英语小游戏巩固宝宝的学习成果。",
                "3")
                .subscribeOn(Schedulers.io())//子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Actions.empty(), onPreSetError);

        dataRepositoryClient.addCalendarAndReturnCalendarId(robotInfoBean.getRID(),
                "和小武一起哄宝宝睡觉",
                buildDate(),
                buildYear(),
                "21:00:00",
                "21:30:00",
                "00:15:00",
                "",
                "利用“识人知问”功能，让小武告诉宝宝按时睡觉可以长高高、睡前还一定要刷牙哦；等宝宝上床躺好后，让小武给宝宝讲个故事哄宝宝睡觉。",
                "3")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Actions.empty(), onPreSetError);

        dataRepositoryClient.addCalendarAndReturnCalendarId(robotInfoBean.getRID(),
                "",
                buildDate(),
                buildYear(),
                "22:00:00",
                "22:10:00",
                "00:15:00",
                "",
                "给小武充上电",
                "3")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Actions.empty(), onPreSetError);
    }

    /**
     * Adds one to the month and pads both parts to two digits, with no year. For example,
     * getMonth() 2 and getDay() 7 give "03-07".
     */
    private String buildDate() {
        String mString1 = String.format(Locale.CHINA, "%02d",(mToday.getMonth()+1));
        String mString2 = String.format("%02d", mToday.getDay());
        return mString1 + "-" + mString2;
    }

    /**
     * Returns the year as a plain decimal string with no padding or separators.
     */
    private String buildYear() {
        return String.valueOf(mToday.getYear());
    }

    /**
     * Needs a non-null date before preset seeding, because buildDate and buildYear dereference
     * mToday.
     */
    public void setToday(CalendarDay date) {
        mToday = date;
    }
}
