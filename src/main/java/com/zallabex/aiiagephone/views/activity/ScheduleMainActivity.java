/*
 * Shows one robot's schedule for a chosen day under a scrollable week strip, with a weather
 * header, and lets admins add, edit, delete and swipe schedule items. onCreate binds the views,
 * injects the presenter, reads the robot from the launch Intent and asks for weather. The week
 * pager reports picks to onDateSelected, which requests that day's schedule and, on its first call
 * only, records today and starts preset schedules. The presenter answers through the ScheduleView
 * callbacks, which refill the list, set the header or show errors. selectedDay is shared by the
 * list refresh, the calendar picker result and the edit intents, so those actions do nothing until
 * a day has been picked.
 */
package com.zallabex.aiiagephone.views.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerSchedulerMainComponent;
import com.zallabex.aiiagephone.di.components.SchedulerMainComponent;
import com.zallabex.aiiagephone.di.modules.SchedulerMainModule;
import com.zallabex.aiiagephone.presenters.robotinfo.SchedulePresenter;
import com.zallabex.aiiagephone.views.customviews.SwipeItemLayout;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.CalendarDay;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.CalendarUtils;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.ScheduleDetailAdapter;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.WeekPager;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.WeekPagerAdapter;
import com.zallabex.aiiagephone.views.viewinterface.ScheduleView;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.CalendarsEntity;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.jsonodata.bean.WeatherEntity;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@SuppressLint("WrongConstant")
public class ScheduleMainActivity extends BaseFragmentActivity
        implements ScheduleView, WeekPagerAdapter.OnDateSelectListener,
        ScheduleDetailAdapter.OnClickItemListener {

    public static final String TAG = ScheduleMainActivity.class.getSimpleName();
    /**
     * Extra key under which callers must put a Serializable RobotInfoBean; onCreate reads it
     * unconditionally.
     */
    public static final String ROBOT_INFO_KEY = "ROBOT_INFO";

    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    SchedulePresenter presenter;

    @BindView(R.id.weather_bg)
    ImageView weatherBg;
    @BindView(R.id.tv_day_label)
    TextView tvDayLabel;
    @BindView(R.id.week_view)
    WeekPager weekView;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.add_schedule)
    ImageButton addSchedule;
    @BindView(R.id.main_back)
    ImageButton mainBack;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.calendar_btn)
    ImageButton calendarBtn;
    @BindView(R.id.scheduler_list_view)
    RecyclerView schedulerListview;
    @BindView(R.id.ll_title_root)
    LinearLayout llTitleRoot;
    private SchedulerMainComponent userComponent;
    private RobotInfoBean robotInfoBean;
    WeekPagerAdapter weekPagerAdapter;
    private ScheduleDetailAdapter scheduleAdapter;

    /**
     * Created on the first date callback and afterwards changed in place by setDay or set, never
     * replaced.
     */
    private CalendarDay selectedDay;//日历所选择的日子
    /**
     * Set once, on the first date callback; it is later compared with selectedDay to decide
     * whether a preset result needs a refresh.
     */
    private CalendarDay mToDay;

    /**
     * Computed in onCreate before initScheduleRecyclerView, which reads it to choose swipe support
     * or hide the add button.
     */
    private boolean isAdmin = false;
    /**
     * Mirrors the rows shown by scheduleAdapter, so adapter positions passed to clickItem and
     * clickDeleteIcon index into it.
     */
    private List<CalendarsEntity.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Stays at -1 until setWeather parses a number, and falls back to -1 when parsing fails.
     */
    private Integer temperature = -1;
    /**
     * Default weather text passed to the edit screen until setWeather replaces it.
     */
    private String weather = "阴";

    /**
     * The returned intent carries no robot; the caller must add ROBOT_INFO_KEY, or onCreate cannot
     * read it.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ScheduleMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduler);
        // Views are bound first so later setup steps can use the fields.
        ButterKnife.bind(this);
        // Injection must happen before presenter and mySelfInfo are used below.
        initInjector();

        //从启动的Intent中获取机器人信息
        robotInfoBean = (RobotInfoBean) getIntent().getExtras().getSerializable(ROBOT_INFO_KEY);
        // The presenter gets its view and robot before any request, because fetchWeather and later
        // getSchedule calls act for that robot.
        presenter.initPresenter(this, robotInfoBean);
        presenter.fetchWeather();
        // Must run before initScheduleRecyclerView, which branches on isAdmin.
        isAdmin = myRobotInfo.isAdmin(mySelfInfo.getUserID(), robotInfoBean.getRID());
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and getDayLable maps that
        // number to the label.
        tvDayLabel.setText(CalendarUtils.getDayLable(Calendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_WEEK)));
        initWeekView();
        initScheduleRecyclerView();
        // Starts a timed statistics event that onDestroy ends under the same key.
        StatService.trackCustomBeginEvent(this, "2006_schedule");
    }

    private void initWeekView() {
        // Builds a fresh adapter each time, so onActivityResult can call this again to rebuild the
        // week strip.
        weekPagerAdapter = new WeekPagerAdapter(this);
        weekPagerAdapter.setOnDateSelectListener(this);
        weekView.setAdapter(weekPagerAdapter);
        weekView.scrollToToday(true);
    }

    private void initScheduleRecyclerView() {
        schedulerListview.setLayoutManager(new LinearLayoutManager(this));
        scheduleAdapter = new ScheduleDetailAdapter(this);
        scheduleAdapter.setListener(this);
        schedulerListview.setAdapter(scheduleAdapter);
        schedulerListview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 5 px below every row except the last. With 3 items, positions 0 and 1 get 5
                // px and position 2 gets none. The count comes from dataBeanList, not from the
                // adapter.
                if (parent.getChildLayoutPosition(view) + 1 != dataBeanList.size()) {
                    outRect.bottom = 5;
                }
            }
        });

        // Only admins get the swipe gesture on rows; everyone else also loses the add button.
        if (isAdmin) {
            schedulerListview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        } else {
            addSchedule.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDateSelected(int year, int month, int day) {
        if (selectedDay == null) {
            selectedDay = new CalendarDay(year, month, day);
        } else {
            selectedDay.setDay(year, month, day);
        }
        // Every date pick reloads the list for that day.
        getSchedule(selectedDay);
        Log.d(TAG, "day selected from weekview :" + selectedDay);

        //第一次选中日期时记录下当前天，并开始预设日程
        if (mToDay == null) {
            mToDay = new CalendarDay(year, month, day);
            presenter.setToday(mToDay);
            startPreSetSchedule();
        }
    }

    /**
     * Requests a single day by passing the same date as start and end. The month is shifted from
     * 0-based to 1-based, so month 0, day 5 becomes "01-05" for both bounds, with the year sent as
     * a string.
     */
    private void getSchedule(CalendarDay calendarDay) {
        presenter.getSchedule(formatDate(calendarDay.getMonth() + 1, calendarDay.getDay()),
                formatDate(calendarDay.getMonth() + 1, calendarDay.getDay()),
                Integer.toString(calendarDay.getYear()), false);
    }

    /**
     * Zero-pads both parts to two digits: (3, 7) gives "03-07" and (12, 31) gives "12-31".
     */
    private String formatDate(int month, int day) {
        return String.format(Locale.CHINA, "%02d", month) + "-"
                + String.format(Locale.CHINA, "%02d", day);
    }


    private void initInjector() {
        userComponent = DaggerSchedulerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .schedulerMainModule(new SchedulerMainModule())
                .build();

        userComponent.inject(this);
    }


    @Override
    public void updateScheduleList(List<CalendarsEntity.DataBean> dataBeans) {
        //updata  UI

        synchronized (dataBeanList) {
            dataBeanList.clear();
            dataBeanList.addAll(dataBeans);
            if (scheduleAdapter != null) {
                scheduleAdapter.setData(dataBeans);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // TextUtils.isEmpty treats null as empty, so an exception without a message falls back to
        // the no_net string.
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.no_net), Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void startUpdateSchedule() {
        // Before the first date pick there is nothing to reload, so this is a no-op.
        if (selectedDay != null) {
            int year = selectedDay.getYear();
            int month = selectedDay.getMonth();
            int day = selectedDay.getDay();
            presenter.getSchedule(formatDate(month + 1, day), formatDate(month + 1, day),
                    Integer.toString(year), false);
        }
    }


    @Override
    public void setWeather(WeatherEntity perWeatherEntity) {
        // formart temperature and weather UI

        String temperaturs = perWeatherEntity.getResults().get(0).getNow().getTemperature() + "°";
        weather = perWeatherEntity.getResults().get(0).getNow().getText();
        try {
            // A numeric string such as "12" becomes 12; anything unparseable resets temperature to
            // -1 while the display text is still shown.
            temperature = Integer.valueOf(perWeatherEntity.getResults().get(0).getNow().getTemperature());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            temperature = -1;
        }
        tvTemperature.setText(temperaturs);

        // The keywords are tested in order snow, rain, overcast, so text containing both the snow
        // and rain keywords shows the snow image; anything else shows the sunny background.
        if (perWeatherEntity.getResults().get(0).getNow().getText().contains("雪")) {
            weatherBg.setImageResource(R.mipmap.snow_bg);
        } else if (perWeatherEntity.getResults().get(0).getNow().getText().contains("雨")) {
            weatherBg.setImageResource(R.mipmap.rain_bg);
        } else if (perWeatherEntity.getResults().get(0).getNow().getText().contains("阴")) {
            weatherBg.setImageResource(R.mipmap.cloudy_bg);
        } else {
            weatherBg.setImageResource(R.mipmap.sun_bg);
        }

    }


    @Override
    protected void onDestroy() {
        // Ends the statistics event begun in onCreate.
        StatService.trackCustomEndEvent(this, "2006_schedule");
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();

        // Reloads the selected day each time the screen returns, so changes made on the edit
        // screen appear on the list.
        startUpdateSchedule();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void clickItem(int position) {
        // Taps by non-admins are ignored; position indexes dataBeanList.
        if (isAdmin) {
            Intent updateIntent = assembleNormalEditIntent();
            if (updateIntent != null) {
                updateIntent.putExtra("schedule_item", dataBeanList.get(position));
                startActivity(updateIntent);
            }
        }
    }

    /**
     * Returns null until a day has been picked. Otherwise it carries temperature, weather text,
     * robot id and the selected day for EditScheduleActivity.
     */
    private Intent assembleNormalEditIntent() {
        Intent intent;
        if (selectedDay == null) {
            return null;
        } else {
            intent = EditScheduleActivity.getCallingIntent(this);

            intent.putExtra("temprature", temperature);
            intent.putExtra("weather", weather);
            intent.putExtra("rID", robotInfoBean.getRID());
            intent.putExtra("calendar_day", selectedDay);
        }
        return intent;
    }

    @Override
    public void clickDeleteIcon(int position) {
        synchronized (dataBeanList) {
            // Locked against updateScheduleList so the row at position is read from a list that is
            // not being replaced mid-call.
            presenter.deleteCalendar(dataBeanList.get(position));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the calendar button below. The picked day is copied into
        // selectedDay, then the week strip is rebuilt and scrolled to it.
        if (requestCode == 1
                && data != null
                && selectedDay != null
                && data.getExtras().getSerializable("calendar_day") != null) {
            CalendarDay day = (CalendarDay) data.getExtras().getSerializable("calendar_day");
            Log.d(TAG, "selecting day result:" + selectedDay);
            // Copies into the existing object rather than replacing it, keeping the selectedDay
            // instance the rest of the screen already holds.
            selectedDay.set(day);
            initWeekView();//重建周视图
            scrollToSelectedDay();
        }
    }

    /**
     * 滚动到当前选择的一天
     */
    private void scrollToSelectedDay() {
        Log.d(TAG, "scrolling to selected day");
        weekView.scrollToDay(selectedDay);
    }

    @OnClick({R.id.calendar_btn, R.id.add_schedule, R.id.main_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.calendar_btn:
                Log.d(TAG, "selecting day");
                Intent intent = CalendarActivity.getCallingIntent(this);
                intent.putExtra("robotID", robotInfoBean.getRID());
                if (temperature != null) {
                    intent.putExtra("temperature", temperature);
                }
                // The result comes back through onActivityResult with request code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.add_schedule:
                Intent intent1 = assembleNormalEditIntent();
                if (intent1 != null) {
                    startActivity(intent1);
                }
                break;
        }
    }

    private void startPreSetSchedule() {
        // Presets are requested only for admins.
        if (isAdmin) {
            presenter.startPreSetSchedule();
        }
    }

    @Override
    public void onPreSetSucess() {
        // The list is reloaded only when the visible day is still today, because presets are added
        // for today.
        if (selectedDay.isTheSameDay(mToDay)) {
            getSchedule(mToDay);//刷新今天的日程
        }
    }

    @Override
    public void onPreSetFailed() {
        //忽略
    }
}
