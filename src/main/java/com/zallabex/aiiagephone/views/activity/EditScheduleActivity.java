/*
 * Screen that creates a new calendar schedule entry or edits one passed in the intent, for the id
 * given under KEY_ROBOT_ID. onCreate sets the layout, injects the presenter and message center,
 * binds views, attaches itself to the presenter, reads the intent extras into string fields, then
 * fills the form from those fields. Start and end times are picked in a dialog of hour and minute
 * wheels that keeps the end time no earlier than the start time. The reminder lead time comes from
 * a separate wheel. Saving copies the form back into the fields, checks them, and asks the
 * presenter to add or update. The presenter answers through the success callbacks, which notify
 * the robot and close the screen, or the fail callbacks, which show a toast.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerEditScheduleComponent;
import com.zallabex.aiiagephone.di.components.EditScheduleComponent;
import com.zallabex.aiiagephone.di.modules.EditScheduleModule;
import com.zallabex.aiiagephone.presenters.EditSchedulePresenter;
import com.zallabex.aiiagephone.views.customviews.SwitchView;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.CalendarDay;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.CalendarUtils;
import com.zallabex.aiiagephone.views.customviews.pick_view.TimePickerView;
import com.zallabex.aiiagephone.views.customviews.pick_view.WheelTime;
import com.zallabex.aiiagephone.views.customviews.pick_view.WheelTimePeriod;
import com.zallabex.aiiagephone.views.viewinterface.EditScheduleView;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.jsonodata.bean.CalendarsEntity;
import com.tencent.stat.StatService;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class EditScheduleActivity extends BaseActivity implements EditScheduleView {

    /**
     * Intent extra keys read in parseIntent; callers fill them before starting the activity.
     */
    public static final String KEY_WEATHER = "weather";
    /**
     * 当前温度
     */
    public static final String KEY_TEMPRATURE = "temprature";
    public static final String KEY_ROBOT_ID = "rID";
    public static final String KEY_SCHEDULE_ITEM = "schedule_item";
    public static final String KEY_CALENDAR_DAY = "calendar_day";
    public static final String TAG = EditScheduleActivity.class.getSimpleName();

    /**
     * Sentinel for "no temperature extra"; mTemprature then stays "--".
     */
    public static final int INVALID_TEMPERATURE = -1000;
    private String mTemprature = "--";
    private String mWeather = "阴";
    private String mName = "";
    private String mContent = "";
    private String mLocation = "";
    /**
     * Lead time as "HH:mm:ss"; initView reads the hour from chars 0-2 and the minute from chars
     * 3-5.
     */
    private String mAdvancedTime = "00:15:00";
    /**
     * Hold "HH:mm" until buildNormalParam appends ":00". Items loaded from the intent may carry
     * seconds, and initView trims them off.
     */
    private String mTimeStart = "";
    private String mTimeEnd = "";
    /**
     * Month and day as "MM-dd" when built from the calendar day; an existing item supplies its own
     * date string.
     */
    private String mCalendarDate = "";
    /**
     * A year of "0" is paired with the anniversary flag: parseIntent sets the flag from it, and
     * save sends "0" when the flag is on.
     */
    private String mYear = "";
    private boolean anniversary = false;
    /**
     * Passed through unchanged only when an existing item is updated.
     */
    private String mInitstatus = "0";
    /**
     * Sent with every add, update and robot notification; checkParam refuses to save when it is
     * empty.
     */
    private String rID = "";
    /**
     * 待更新或者添加的日程
     */
    private CalendarsEntity.DataBean mScheduleItem;

    @BindView(R.id.icon_time)
    ImageView iconTime;
    @BindView(R.id.title_start_time)
    TextView titleStartTime;
    @BindView(R.id.tv_start_time)
    TextView addSatrtTime;
    @BindView(R.id.title_end_time)
    TextView titleEndTime;
    @BindView(R.id.tv_end_time)
    TextView addEndTime;
    @BindView(R.id.icon_location)
    ImageView iconLocation;
    @BindView(R.id.title_location)
    TextView titleLocation;
    @BindView(R.id.icon_content)
    ImageView iconContent;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.icon_alarm)
    ImageView iconAlarm;
    @BindView(R.id.title_alarm)
    TextView titleAlarm;
    @BindView(R.id.title_temperature)
    TextView titleTemperature;
    @BindView(R.id.title_weekday)
    TextView titleWeekday;
    @BindView(R.id.title_date)
    TextView titleDate;
    @BindView(R.id.schedule_cancel)
    ImageButton scheduleCancel;
    @BindView(R.id.schedule_save)
    ImageButton scheduleSave;
    @BindView(R.id.input_title)
    EditText addName;
    @BindView(R.id.add_location)
    EditText addLocation;
    @BindView(R.id.add_content)
    EditText addContent;
    @BindView(R.id.advance_timepicker)
    LinearLayout advanceTimepicker;
    @BindView(R.id.switch_annual)
    SwitchView anniversarySwitch;
    @BindView(R.id.start_end_timepicker)
    RelativeLayout startEndTimepicker;

    @Inject
    EditSchedulePresenter presenter;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;
    /**
     * Both wheels are built in initView over the bound containers; advanceTimeWheel supplies
     * mAdvancedTime on save.
     */
    private WheelTimePeriod wheelSETimePeriod;
    private WheelTime advanceTimeWheel;
    /**
     * Non-null only while a time picker dialog is showing; the dismiss listener resets it, and
     * createTimePickerDialog uses it to allow one dialog at a time.
     */
    private MaterialDialog timePickerDialog;
    private EditScheduleComponent userComponent;

    /**
     * Returns a bare intent, so the caller adds the extras. initView reads the calendar day
     * without a null check, so KEY_CALENDAR_DAY is expected to be present.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, EditScheduleActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: injection must come before attachView because the presenter is injected,
        // and views must be bound before initView writes to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_schedule);
        InitInject();
        ButterKnife.bind(this);
        presenter.attachView(this);
        parseIntent(getIntent());
        initView();
    }
    /**
     * Builds the screen's component from the application component and activity module; inject
     * then fills the presenter and communicateMsgSendCenter fields.
     */
    private void InitInject() {
        userComponent = DaggerEditScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .editScheduleModule(new EditScheduleModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void parseIntent(Intent intent) {
        // getStringExtra returns null when the extra is absent, which replaces the default weather
        // text.
        mWeather = intent.getStringExtra(KEY_WEATHER);
        //无该字段时默认为INVALID_TEMPERATURE
        int temprature = intent.getIntExtra(KEY_TEMPRATURE, INVALID_TEMPERATURE);
        // Only a real temperature replaces "--"; for example, an extra of 23 becomes "23".
        if(temprature != INVALID_TEMPERATURE) {
            mTemprature = String.valueOf(temprature);
        }
        mScheduleItem = (CalendarsEntity.DataBean) intent
                .getSerializableExtra(KEY_SCHEDULE_ITEM);
        rID = intent.getStringExtra(KEY_ROBOT_ID);
        mCalendarDay = (CalendarDay) intent.getSerializableExtra(KEY_CALENDAR_DAY);

        if (null != mCalendarDay) {
            // CalendarDay months are zero-based here, matching the Calendar.set call in initView.
            // Month 0 and day 5 give "01-05".
            mCalendarDate = String.format(Locale.CHINA, "%02d", mCalendarDay.getMonth() + 1)
                    + "-" + String.format("%02d", mCalendarDay.getDay());
            mYear = String.valueOf(mCalendarDay.getYear());
        }
        // mTimeStart starts empty, so it defaults to the current time: 9:05 becomes "09:05".
        // mTimeEnd gets the same treatment below.
        if (mTimeStart.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            String h = String.format("%02d", hours);
            String m = String.format("%02d", minute);
            mTimeStart = h + ":" + m;
        } else {
            mTimeStart = "00:00";
        }
        if (mTimeEnd.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            String h = String.format("%02d", hours);
            String m = String.format("%02d", minute);
            mTimeEnd = h + ":" + m;
        } else {
            mTimeEnd = "00:00";
        }
        // An existing item overrides every default, including the date and year from the calendar
        // day.
        if (null != mScheduleItem) {
            mName = mScheduleItem.getName();
            mTimeStart = mScheduleItem.getTimestart();
            mTimeEnd = mScheduleItem.getTimeend();
            mLocation = mScheduleItem.getLocate();
            mContent = mScheduleItem.getContent();
            mAdvancedTime = mScheduleItem.getAdvancetime();
            mCalendarDate = mScheduleItem.getDate();
            mYear = mScheduleItem.getYear();
            mInitstatus = mScheduleItem.getInitstatus();
            // The switch starts on for items stored with year "0".
            anniversary = "0".equals(mYear);
        }
    }

    /**
     * Creates the wheels over the bound containers, then fills the header and form from the fields
     * set in parseIntent, so parseIntent must run first.
     */
    private void initView() {
        wheelSETimePeriod = new WheelTimePeriod(startEndTimepicker);
        advanceTimeWheel = new WheelTime(advanceTimepicker, TimePickerView.Type.ADVANCE_TIME_HOUR_MIN);
        advanceTimeWheel.setTextSize(4);
        advanceTimeWheel.setItemVisibleNum(7);

        if (!TextUtils.isEmpty(mAdvancedTime)) {
            // The minute wheel of the lead time picker is indexed in 15-minute steps. "00:15:00"
            // gives hour 0 and index 15/15 = 1, "00:45:00" gives index 3, and a minute of 20
            // truncates to index 1. The empty case falls back to the same 15 minutes.
            int hour = Integer.valueOf(mAdvancedTime.substring(0, 2));
            int minute = Integer.valueOf(mAdvancedTime.substring(3, 5));
            advanceTimeWheel.setPicker(0, 0, 0, hour, minute/15, 0);
        } else {
            advanceTimeWheel.setPicker(0, 0, 0, 0, 1, 0);
        }

        /**
         * 标题布局
         */
        if(mCalendarDay != null &&
                mCalendarDay.isTheSameDay(new CalendarDay(System.currentTimeMillis()))) {
            // The temperature appears only when the selected day is today; for any other day the
            // view is hidden.
            titleTemperature.setText(mTemprature + "°");
            titleTemperature.setVisibility(View.VISIBLE);
        } else {
            titleTemperature.setVisibility(View.GONE);
        }

        // Header date uses a one-based month with no zero padding, unlike mCalendarDate.
        titleDate.setText(mCalendarDay.getYear() + "-" +
                (mCalendarDay.getMonth() + 1) + "-" + mCalendarDay.getDay());
        // Rebuilds the day in a Calendar only to get DAY_OF_WEEK for the weekday label.
        Calendar tmp = Calendar.getInstance(Locale.CHINA);
        tmp.set(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());
        titleWeekday.setText(CalendarUtils.getDayLable(tmp.get(Calendar.DAY_OF_WEEK)));
        //设置子布局信息
        addName.setText(mName);
        addName.clearFocus();
        // substring(0, 5) drops the seconds of stored "HH:mm:ss" values and needs at least five
        // characters; the picker dialog later parses this text as "HH:mm".
        addSatrtTime.setText(mTimeStart.substring(0, 5));
        addEndTime.setText(mTimeEnd.substring(0, 5));
        addContent.setText(mContent);
        addContent.clearFocus();
        addLocation.setText(mLocation);
        addLocation.clearFocus();
        // After parseIntent, the switch is the only writer of anniversary; setChecked below just
        // re-applies the parsed value.
        anniversarySwitch.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchView switchView, boolean isChecked) {
                anniversary = isChecked;
            }
        });
        anniversarySwitch.setChecked(anniversary);
    }

    /**
     * One handler serves all four clickable views and branches on the view id.
     */
    @OnClick({R.id.schedule_cancel, R.id.schedule_save, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.schedule_cancel:
                finish();
                break;
            case R.id.schedule_save:
                // Form contents are copied into the fields first, so both validation and the
                // presenter call see what is on screen.
                buildNormalParam();
                String year;
                // Anniversary entries are sent with year "0"; otherwise the year of the day passed
                // in is used. mYear itself is not changed here.
                if (anniversary) {
                    year = "0";
                } else {
                    year = String.valueOf(mCalendarDay.getYear());
                }
                if (checkParam()) {
                    // A null item means the screen was opened to create an entry. Otherwise the
                    // existing item's calendar id and init status go with the update.
                    if (mScheduleItem == null) {
                        presenter.addCalendar(rID, mName, mCalendarDate, year,
                                mTimeStart, mTimeEnd, mAdvancedTime, mLocation, mContent);
                    } else {
                        presenter.updateCalendar(rID, mScheduleItem.getCalendarID(),
                                mName, mCalendarDate, year,
                                mTimeStart, mTimeEnd, mAdvancedTime, mLocation, mContent, mInitstatus);
                    }
                } else {
                    Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
                }
                // Tracked on every press of save, including presses that fail validation.
                StatService.trackCustomEvent(this, "2104_schedule_save");
                break;
            case R.id.tv_start_time:
                // 0 selects the start time and 1 selects the end time; the confirm handler relies
                // on these values.
                createTimePickerDialog(0);
                break;
            case R.id.tv_end_time:
                createTimePickerDialog(1);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the hour and minute picker for one time field unless a dialog is already showing, in
     * which case the press is ignored. isFinishing keeps the dialog from being shown on a closing
     * activity.
     */
    private void createTimePickerDialog(final int pickerType){
        if (timePickerDialog == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        timePickerDialog = new MaterialDialog.Builder(EditScheduleActivity.this)
                                .customView(R.layout.dialog_schedule_time_pick,false)
                                .build();
                        timePickerDialog.show();
                        // Clearing the reference on dismiss allows the next press to open a new
                        // dialog.
                        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                timePickerDialog = null;
                            }
                        });
                        View customView = timePickerDialog.getCustomView();
                        LinearLayout timePickerLayout = (LinearLayout) customView.findViewById(R.id.timepicker);
                        final WheelTime timePicker = new WheelTime(timePickerLayout, TimePickerView.Type.HOURS_MINS);

                        int hour;
                        int minute;
                        if(pickerType == 0) {
                            // The wheels start at the time currently shown, parsed from its
                            // "HH:mm" text.
                            hour = Integer.parseInt(addSatrtTime.getText().toString().substring(0,2));
                            minute = Integer.parseInt(addSatrtTime.getText().toString().substring(3,5));
                        } else {
                            hour = Integer.parseInt(addEndTime.getText().toString().substring(0,2));
                            minute = Integer.parseInt(addEndTime.getText().toString().substring(3,5));
                        }

                        timePicker.setTextSize(5);
                        // Unlike the lead time wheel, the minute here is passed as a direct index.
                        timePicker.setPicker(0, 0, 0, hour, minute, 0);

                        customView.findViewById(R.id.button_confirm)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dismissing first clears timePickerDialog; timePicker is
                                        // a captured local and stays readable. Start branch: with
                                        // the end at 10:30, picking 11:00 moves the end to 11:00
                                        // as well. End branch: with the start at 14:00, picking
                                        // 13:45 sets the end to 14:00.
                                        timePickerDialog.dismiss();
                                        //选择开始时间
                                        if (pickerType == 0) {
                                            //更改了开始时间后，开始时间大于结束时间
                                            if ((Integer.parseInt(timePicker.getSelectTime().substring(0, 2)) >
                                                    Integer.parseInt(addEndTime.getText().toString().substring(0, 2)))
                                                    || ((Integer.parseInt(timePicker.getSelectTime().substring(0, 2)) ==
                                                    Integer.parseInt(addEndTime.getText().toString().substring(0, 2)))
                                                    && (Integer.parseInt(timePicker.getSelectTime().substring(3, 5)) >
                                                    Integer.parseInt(addEndTime.getText().toString().substring(3, 5))))) {
                                                //结束时间后移让开始时间和他重合
                                                addEndTime.setText(timePicker.getSelectTime().substring(0, 5));
                                            }
                                            // The start time is always updated to the picked
                                            // value, after the end time may have been pushed
                                            // forward.
                                            addSatrtTime.setText(timePicker.getSelectTime().substring(0, 5));
                                            //选择结束时间
                                        } else if(pickerType == 1) {
                                            //更改了结束时间后，结束时间小于开始时间
                                            if ((Integer.parseInt(timePicker.getSelectTime().substring(0, 2)) <
                                                    Integer.parseInt(addSatrtTime.getText().toString().substring(0, 2)))
                                                    || ((Integer.parseInt(timePicker.getSelectTime().substring(0, 2)) ==
                                                    Integer.parseInt(addSatrtTime.getText().toString().substring(0, 2)))
                                                    && (Integer.parseInt(timePicker.getSelectTime().substring(3, 5)) <
                                                    Integer.parseInt(addSatrtTime.getText().toString().substring(3, 5))))) {
                                                //结束时间同步为开始时间
                                                addEndTime.setText(addSatrtTime.getText());
                                            } else {
                                                // Only an end time not earlier than the start time
                                                // is taken as picked.
                                                addEndTime.setText(timePicker.getSelectTime().substring(0, 5));
                                            }
                                        }
                                    }
                                });
                    }
                }
            });
        }
    }


    /**
     * The times gain seconds, so "09:05" becomes "09:05:00", matching the "HH:mm:ss" form of
     * mAdvancedTime taken from the lead time wheel.
     */
    private void buildNormalParam() {
        mName = addName.getText().toString();
        mContent = addContent.getText().toString();
        mLocation = addLocation.getText().toString();
        mTimeStart = addSatrtTime.getText() + ":00";
        mTimeEnd = addEndTime.getText() + ":00";
        mAdvancedTime = advanceTimeWheel.getSelectTime();
    }

    /**
     * Checks only for empty strings. Name, location and content may be empty. mYear is the value
     * from parseIntent, not the year sent on save.
     */
    private boolean checkParam() {
        return !mTimeStart.isEmpty()
                && !mTimeEnd.isEmpty()
                && !mAdvancedTime.isEmpty()
                && !rID.isEmpty() && !mYear.isEmpty() && !mCalendarDate.isEmpty();

    }

    /**
     * Set from the intent in parseIntent; initView and the save path read it.
     */
    private CalendarDay mCalendarDay;

    @Override
    public void onUpdateScheduleSuccess() {
        // Tells the robot that its schedule alarms changed, then closes the screen;
        // onAddScheduleSuccess does the same after an add.
        communicateMsgSendCenter.sendRobotUpdate(rID, "schedule_alarm");
        finish();
    }

    @Override
    public void onUdateScheduleFail(Throwable throwable) {
        Log.d(TAG, "更新日程失败");
        throwable.printStackTrace();
        // The error's own message is shown when there is one; a null or empty message falls back
        // to the no_net string.
        if(!TextUtils.isEmpty(throwable.getMessage())) {
            Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.no_net), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAddScheduleSuccess() {
        Log.d(TAG, "添加日程成功");
        communicateMsgSendCenter.sendRobotUpdate(rID, "schedule_alarm");
        finish();
    }

    @Override
    public void onAddScheduleFail(Throwable throwable) {
        Log.d(TAG, "添加日程失败");
        throwable.printStackTrace();
        // Same fallback as the update failure: the throwable's message if present, otherwise
        // no_net.
        if(!TextUtils.isEmpty(throwable.getMessage())) {
            Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.no_net), Toast.LENGTH_SHORT).show();
        }
    }
}
