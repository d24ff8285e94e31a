/*
 * Lets the user create a new alarm or edit an existing one, chosen by the alarm_flag extra: edit
 * mode copies the alarm from intent extras and shows delete, new mode presets the current clock
 * time. The time is kept in alarmTime as "HH:mm:ss". onPause reads it from the WheelTime picker
 * and onResume rebuilds the picker from it, so it survives trips to the repeat, label and voice
 * screens, whose results arrive in onActivityResult. Save and delete go through
 * EditAlarmPresenter, whose callbacks either finish with RESULT_OK or show a toast and re-enable
 * save.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerEditAlarmComponent;
import com.zallabex.aiiagephone.di.components.EditAlarmComponent;
import com.zallabex.aiiagephone.di.modules.EditAlarmModule;
import com.zallabex.aiiagephone.presenters.EditAlarmPresenter;
import com.zallabex.aiiagephone.views.customviews.pick_view.TimePickerView;
import com.zallabex.aiiagephone.views.customviews.pick_view.WheelTime;
import com.zallabex.aiiagephone.views.viewinterface.EditAlarmView;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.tencent.stat.StatService;

import java.util.Calendar;

import javax.inject.Inject;

/**编辑，添加闹钟
 */
public class EditAlarmActivity extends BaseActivity implements EditAlarmView {
    private EditAlarmComponent userComponent;

    @BindView(R.id.timepicker)
    LinearLayout timepickerview;
    @BindView(R.id.tv_repeat_text)
    TextView repeatText;
    @BindView(R.id.tv_label_text)
    TextView labelText;
    @BindView(R.id.tv_voice_text)
    TextView voiceText;
    @BindView(R.id.tv_del_alarm)
    TextView delAlarm;
    @BindView(R.id.title_save)
    TextView titleSave;


    private WheelTime wheelTime;

    /**
     * hours and minute are scratch copies parsed from alarmTime in onResume; alarmTime is the
     * value that persists across pauses.
     */
    private int hours = 0;
    private int minute = 0;
    private String alarmVoice = "主人，起床啦";

    /**
     * Defaults used in new mode and sent unchanged on save; edit mode overwrites them from extras
     * that fall back to the same values.
     */
    private int alarmStatus = 1;
    private int alarmDance = 0;

    /**
     * repeatStr holds day digits, "1" for Monday through "7" for Sunday, with "0" meaning no
     * repeat, as toRepeatText reads it.
     */
    private String repeatStr = "0";
    private String alarmLabel = "闹钟";

    /**
     * The request codes let onActivityResult tell which child screen returned; the two flags are
     * compared with the alarm_flag extra.
     */
    private final int ALARM_REPEAT_REQUEST_CODE = 0;
    private final int ALARM_LABEL_REQUEST_CODE = 1;
    private final int ALARM_VOICE_REQUEST_CODE = 2;
    private final int ALARM_NEW_FLAG = 100;
    private final int ALARM_EDIT_FLAG = 101;
    @Inject
    EditAlarmPresenter editAlarmPresenter;
    private int alarmID;
    private int flag;
    private String rid;
    private String alarmTime;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, EditAlarmActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("editAlarm", "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_edit_alarm);
        initInjector();
        ButterKnife.bind(this);
        editAlarmPresenter.initPresenter(this);
        Intent intent = getIntent();
        rid = intent.getStringExtra("robot_id");
        // Any flag other than ALARM_EDIT_FLAG, including a missing extra, takes the new-alarm
        // branch.
        flag = intent.getIntExtra("alarm_flag", ALARM_NEW_FLAG);
        if (flag == ALARM_EDIT_FLAG) {//编辑模式
            delAlarm.setVisibility(View.VISIBLE);
            // alarmTime must arrive with hours and minutes at fixed positions, as in "HH:mm:ss",
            // because onResume parses it by character index.
            alarmID = intent.getIntExtra("alarm_id", 0);
            alarmTime = intent.getStringExtra("alarm_time");
            repeatStr = intent.getStringExtra("alarm_repeat");
            alarmLabel = intent.getStringExtra("alarm_label");
            alarmVoice = intent.getStringExtra("alarm_voice");
            alarmStatus = intent.getIntExtra("alarm_status", 1);
            alarmDance = intent.getIntExtra("alarm_dance", 0);
            voiceText.setText(dealAlarmVoice(alarmVoice));
            labelText.setText(alarmLabel);
        } else {//添加模式
            delAlarm.setVisibility(View.GONE);
            // Example: at 9:05 the format calls give "09" and "05", so alarmTime becomes
            // "09:05:00"; zero padding keeps the positions onResume reads.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);

            String hourStr = String.format("%02d", hours);
            String minuteStr = String.format("%02d", minute);
            alarmTime = hourStr + ":" + minuteStr + ":" + "00";
        }

        // Runs in both modes; in new mode repeatStr is still "0", so this shows the none_day
        // string.
        repeatText.setText(toRepeatText(repeatStr));

    }

    @Override
    protected void onDestroy() {
        Log.d("editAlarm", "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.d("editAlarm", "onPause");
        // Captures the wheel's current selection before the screen is left, so the picker rebuilt
        // in onResume shows the time the user chose rather than the starting one.
        alarmTime = wheelTime.getSelectTime();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d("editAlarm", "onResume");
        super.onResume();
        wheelTime = null;
        // Example: "07:30:00" gives substring(0,2) = "07", so 7, and substring(3,5) = "30", so 30.
        // A fresh WheelTime is built over the same layout on each resume and set to those values,
        // with the other setPicker arguments passed as zero.
        hours = Integer.valueOf(alarmTime.substring(0, 2));
        minute = Integer.valueOf(alarmTime.substring(3, 5));
        wheelTime = new WheelTime(timepickerview, TimePickerView.Type.HOURS_MINS);
        wheelTime.setPicker(0, 0, 0, hours, minute, 0);
    }

    /**
     * One handler serves all six clickable views, chosen by view id.
     */
    @OnClick({R.id.rl_repeat, R.id.rl_label, R.id.rl_voice, R.id.tv_del_alarm, R.id.title_cancel, R.id.title_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_repeat://重复模式
                Intent intentRepeat = AlarmRepeatActivity.getCallingIntent(EditAlarmActivity.this);
                startActivityForResult(intentRepeat, ALARM_REPEAT_REQUEST_CODE);
                break;
            case R.id.rl_label://标签
                Intent intentLabel = AlarmLabelActivity.getCallingIntent(EditAlarmActivity.this);
                // The label screen gets the label currently shown, and the voice screen the robot
                // id, voice and dance values, so each can start from the current choice.
                intentLabel.putExtra("alarm_label", labelText.getText().toString());
                startActivityForResult(intentLabel, ALARM_LABEL_REQUEST_CODE);
                break;
            case R.id.rl_voice://声音
                Intent intentVoice = AlarmVoiceActivity.getCallingIntent(EditAlarmActivity.this);
                intentVoice.putExtra("robot_id", rid);
                intentVoice.putExtra("alarm_voice", alarmVoice);
                intentVoice.putExtra("alarm_dance", alarmDance);
                startActivityForResult(intentVoice, ALARM_VOICE_REQUEST_CODE);
                break;
            case R.id.tv_del_alarm://删除
                // The presenter takes an array of ids; here it is a one-element array holding this
                // alarm's id, which is 0 if the extra was missing.
                int[] alarms = {alarmID};
                editAlarmPresenter.delAlarmPost(rid, alarms);
                break;
            case R.id.title_cancel:
                // Cancel, like the back button below, finishes with RESULT_OK and sends nothing to
                // the presenter.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.title_save://保存数据
                // Save stays disabled until the presenter answers: success callbacks finish the
                // activity, and each failure callback makes it clickable again.
                titleSave.setClickable(false);
                // The time is read straight from the wheel, not from alarmTime, so it reflects the
                // latest selection; edit mode sends alarmID to update, new mode adds.
                String time = wheelTime.getSelectTime();
                Log.d("timetime", time);
                if (flag == ALARM_EDIT_FLAG) {
                    editAlarmPresenter.updateAlarmPost(alarmID, rid, time, alarmStatus, alarmVoice, alarmDance, repeatStr, alarmLabel);
                } else {
                    editAlarmPresenter.addNewAlarmPost(rid, time, alarmStatus, alarmVoice, alarmDance, repeatStr, alarmLabel);
                }

                StatService.trackCustomEvent(this, "2103_alarm_save");

                break;
        }
    }

    private void initInjector() {
        userComponent = DaggerEditAlarmComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).editAlarmModule(new EditAlarmModule()).build();
        userComponent.inject(this);
    }

    //系统按钮取消
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the current values untouched, so a child screen that closes
        // without RESULT_OK changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALARM_REPEAT_REQUEST_CODE:
                    repeatStr = data.getExtras().getString("repeat_str");
                    repeatText.setText(toRepeatText(repeatStr));
                    break;
                case ALARM_LABEL_REQUEST_CODE:
                    alarmLabel = data.getExtras().getString("alarm_label");
                    labelText.setText(alarmLabel);
                    break;
                case ALARM_VOICE_REQUEST_CODE:
                    alarmDance = data.getExtras().getInt("alarm_dance");
                    alarmVoice = data.getExtras().getString("alarm_voice");
                    // An empty voice string is still stored in alarmVoice but leaves the displayed
                    // text as it was.
                    if (!alarmVoice.isEmpty()) {
                        voiceText.setText(dealAlarmVoice(alarmVoice));
                    }
                    break;
            }
        }
    }

    /**
     * If the voice text contains "&&&", the first three characters are dropped for display, so
     * "&&&Hello" shows "Hello"; alarmVoice itself keeps the marker and is what save sends.
     */
    private String dealAlarmVoice(String alarmVoice) {
        return alarmVoice.contains("&&&") ? alarmVoice.substring(3) : alarmVoice;
    }

    /**
     * Checks run in order: null, empty or any "0" gives none_day, so "10" shows none_day;
     * otherwise exactly seven characters gives everyday; otherwise a day name is appended for each
     * digit present.
     */
    private String toRepeatText(String repeatStr) {
        String repeat = "";
        if (repeatStr == null || repeatStr.isEmpty() || repeatStr.contains("0")) {
            repeat = getString(R.string.none_day);
        } else if (repeatStr.length() == 7) {
            repeat = getString(R.string.everyday);
        } else {
            // Output order follows this Monday-to-Sunday sequence, not the input: "51" and "15"
            // both give monday then friday, and a repeated digit adds its day once.
            if (repeatStr.contains("1")) {//1--周一
                repeat += getString(R.string.monday);
            }
            if (repeatStr.contains("2")) {//2--周二
                repeat += getString(R.string.tuesday);
            }
            if (repeatStr.contains("3")) { //3--周三
                repeat += getString(R.string.wednesday);
            }
            if (repeatStr.contains("4")) {//4--周四
                repeat += getString(R.string.thursday);
            }
            if (repeatStr.contains("5")) { //5--周五
                repeat += getString(R.string.friday);
            }
            if (repeatStr.contains("6")) { //6--周六
                repeat += getString(R.string.saturday);
            }
            if (repeatStr.contains("7")) {//7--周日
                repeat += getString(R.string.sunday);
            }
        }
        return repeat;
    }
    //展示响应码信息
    @Override
    public void resultOf_addNewAlarmPost() {
        // Each success callback shows its own toast and finishes with RESULT_OK.
        CustomToast.showToast(EditAlarmActivity.this, R.string.alarm_add_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void resultOf_delAlarmPost() {
        CustomToast.showToast(EditAlarmActivity.this, R.string.alarm_del_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void resultOf_updateAlarmPost() {
        CustomToast.showToast(EditAlarmActivity.this, R.string.alarm_edit_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void resultOf_POST_LACK() {
        // Each failure callback logs its name, shows a fixed message and re-enables save so the
        // user can try again.
        Log.e("editAlarmA","resultOf_POST_LACK");
        CustomToast.showToast(EditAlarmActivity.this,"缺少post参数");
        titleSave.setClickable(true);
    }

    @Override
    public void resultOf_ROBOT_ID_ZERO() {
        Log.e("editAlarmA","resultOf_ROBOT_ID_ZERO");
        CustomToast.showToast(EditAlarmActivity.this,"机器人ID不能为0");
        titleSave.setClickable(true);
    }

    @Override
    public void resultOf_USER_ID_ZERO() {
        Log.e("editAlarmA","resultOf_USER_ID_ZERO");
        CustomToast.showToast(EditAlarmActivity.this,"用户ID不能为0");
        titleSave.setClickable(true);
    }

    @Override
    public void resultOf_DATE_WRONG_FORMAT() {
        Log.e("editAlarmA","resultOf_DATE_WRONG_FORMAT");
        CustomToast.showToast(EditAlarmActivity.this,"日期格式错误");
        titleSave.setClickable(true);
    }

    @Override
    public void resultOf_LOGIN_OVERTIME() {
        Log.e("editAlarmA","resultOf_LOGIN_OVERTIME");
        CustomToast.showToast(EditAlarmActivity.this,"用户登录超时");
        titleSave.setClickable(true);
    }

    @Override
    public void resultOf_NO_TOKEN() {
        Log.e("editAlarmA","resultOf_NO_TOKEN");
        CustomToast.showToast(EditAlarmActivity.this,"未带身份签名");
        titleSave.setClickable(true);
    }

    @Override
    public void resultOf_SQL_FAIL_UPDATE() {
        Log.e("editAlarmA","resultOf_SQL_FAIL_UPDATE");
        CustomToast.showToast(EditAlarmActivity.this,"sql更新数据失败");
        titleSave.setClickable(true);
    }

    @Override
    public void resultOf_ALARM_EXIST() {
        Log.e("editAlarmA","resultOf_ALARM_EXIST");
        CustomToast.showToast(EditAlarmActivity.this,"闹钟已存在");
        titleSave.setClickable(true);
    }

    @Override
    public void resultOf_ALARMID_NULL() {
        Log.e("editAlarmA","resultOf_ALARMID_NULL");
        CustomToast.showToast(EditAlarmActivity.this,"alarmID不能为零为空");
        titleSave.setClickable(true);
    }

    /**
     * This catch-all failure shows the no_net string instead of a specific message.
     */
    @Override
    public void resultOf_Throwable() {
        Log.e("editAlarmA","resultOf_Throwable");
        CustomToast.showToast(EditAlarmActivity.this,R.string.no_net);
        titleSave.setClickable(true);
    }


}
