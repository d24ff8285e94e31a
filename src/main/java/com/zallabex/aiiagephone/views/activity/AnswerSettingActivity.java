/*
 * Lets the user pick a relation entry and a start/end time, either for a new question or for
 * editing one whose values arrive in the launching intent. The relation entry is one of four fixed
 * groups or a family member of the robot. onCreate builds the relation wheel, the time wheel and
 * two switches; the switches keep their 0/1 state in beenStatus and timeStatus. Pressing next
 * turns the wheel choices back into a been ID and time strings and hands them, with any edit-mode
 * values, to AnswerPresupposeActivity. This screen finishes with RESULT_OK on cancel, and also
 * when that screen returns RESULT_OK or ANSWER_PRE_RESULT_CODE.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AnswerSettingComponent;
import com.zallabex.aiiagephone.di.components.DaggerAnswerSettingComponent;
import com.zallabex.aiiagephone.di.modules.AnswerSettingModule;
import com.zallabex.aiiagephone.presenters.AnswerSettingPresenter;
import com.zallabex.aiiagephone.views.customviews.pick_view.WheelRelation;
import com.zallabex.aiiagephone.views.customviews.pick_view.WheelTimePeriod;
import com.zallabex.aiiagephone.views.viewinterface.AnswerSettingView;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AnswerSettingActivity extends BaseActivity implements AnswerSettingView {

    // ui
    @BindView(R.id.relationpicker)
    LinearLayout relationPicker;
    @BindView(R.id.timepicker)
    LinearLayout timePicker;
    @BindView(R.id.sw_order_from)
    Switch swOrderFrom;
    @BindView(R.id.sw_speak_time)
    Switch swSpeakTime;
    // 滚轮类
    private WheelTimePeriod wheelTimePeriod;
    private WheelRelation wheelRelation;
    // data
    private int beenStatus = 1;
    /**
     * Same 0/1 scheme for the speak-time switch. When it is 0, the time strings keep their default
     * or edit-mode values.
     */
    private int timeStatus = 1;

    /**
     * Request code used to start AnswerPresupposeActivity and matched again in onActivityResult.
     */
    private final int ANSWER_PRE_REQUEST_CODE = 0;
    /**
     * Wheel labels in display order: the four fixed groups at positions 0 to 3, then one entry per
     * family member. toBeenIDText relies on this order.
     */
    private List<String> relationList = new ArrayList<>();
    /**
     * Replaced in onCreate by the robot's family list, which can be null.
     */
    private List<FamilyMemberBean> familyList = new ArrayList<>();
    private String rid;
    private int questionID; /*编辑模式时 */
    private String question;
    private String answerName;
    private String answer;

    @Inject
    AnswerSettingPresenter answerSettingPresenter;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AnswerSettingActivity.class);
    }

    /**
     * Declared here as well as in BaseActivity, so it hides the base field.
     * AnswerSettingActivity_MembersInjector fills both.
     */
    @Inject
    MyRobotInfo myRobotInfo;

    private AnswerSettingComponent userComponent;

    /**
     * 新建问题
     */
    private final int ANSWER_NEW_FLAG = 100;

    /**
     * 编辑问题
     */
    private final int ANSWER_EDIT_FLAG = 101;

    /**
     * 处理pre页面的返回值
     */
    private final int ANSWER_PRE_RESULT_CODE = 102;

    /**
     * Either ANSWER_NEW_FLAG or ANSWER_EDIT_FLAG, read from the intent with new as the default. It
     * is passed on unchanged to the next screen.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_answer_setting);
        // BaseActivity.onCreate has already injected the base fields. This call injects this
        // screen's own fields through a separate component.
        initInjector();
        // Must come after setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        rid = intent.getStringExtra("robot_id");
        flag = intent.getIntExtra("answer_flag", ANSWER_NEW_FLAG);

        // Built before the mode branch below because both branches call setPicker on it.
        wheelTimePeriod = new WheelTimePeriod(timePicker);

        myRobotInfo.getRobotsFamilyInfoCache();

        familyList = myRobotInfo.getRobotsFamilybean(rid);

        // Cleared so that the four fixed labels always take positions 0 to 3.
        relationList.clear();
        relationList.add(getString(R.string.all_sister));
        relationList.add(getString(R.string.all_brother));
        relationList.add(getString(R.string.all_people));
        relationList.add(getString(R.string.all_member));

        // A null family list leaves only the four fixed labels on the wheel.
        if (familyList != null) {
            for (FamilyMemberBean f : familyList) {
                relationList.add(f.getRelationship().toString());
            }
        }

        wheelRelation = new WheelRelation(relationPicker, relationList);

        // Attached before the switches are set below, so any state change made by setChecked also
        // updates the status fields.
        swOrderFrom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    beenStatus = 1;
                } else {
                    beenStatus = 0;
                }
            }
        });

        swSpeakTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    timeStatus = 1;
                } else {
                    timeStatus = 0;
                }
            }
        });

        if (flag == ANSWER_EDIT_FLAG) { /*编辑模式*/
            rid = intent.getStringExtra("robot_id");
            flag = intent.getIntExtra("answer_flag", ANSWER_NEW_FLAG);

            // Absent numeric extras fall back to 0 for the question id and 1 for each status.
            questionID = intent.getIntExtra("question_id", 0);
            answerName = intent.getStringExtra("answer_name");
            beenStatus = intent.getIntExtra("answer_been_status", 1);
            beenID = intent.getStringExtra("answer_been_id");
            question = intent.getStringExtra("answer_question");
            status = intent.getIntExtra("answer_status", 1);
            answer = intent.getStringExtra("answer_answer");
            timeStatus = intent.getIntExtra("answer_time_status", 1);
            startTimeStr = intent.getStringExtra("answer_time_start");
            endTimeStr = intent.getStringExtra("answer_time_end");

            // Times must look like HH:mm and be at least five characters long. For 09:30:00,
            // characters 0 to 2 give 9 and characters 3 to 5 give 30.
            int startHours = Integer.valueOf(startTimeStr.substring(0, 2));
            int startMinute = Integer.valueOf(startTimeStr.substring(3, 5));
            int endHours = Integer.valueOf(endTimeStr.substring(0, 2));
            int endMinute = Integer.valueOf(endTimeStr.substring(3, 5));

            wheelTimePeriod.setPicker(startHours, startMinute, endHours, endMinute);

            // Moves the relation wheel to the position that matches the stored been ID.
            wheelRelation.setPicker(toBeenIDText(beenID));

            if (beenStatus == 0) {
                swOrderFrom.setChecked(false);
            } else {
                swOrderFrom.setChecked(true);
            }

            if (timeStatus == 0) {
                swSpeakTime.setChecked(false);
            } else {
                swSpeakTime.setChecked(true);
            }
        } else {
            // New mode starts at 09:00 to 20:00, matching the default time strings, and at
            // position 3, the fourth fixed label.
            wheelTimePeriod.setPicker(9, 0, 20, 0);
            wheelRelation.setPicker(3);
            swOrderFrom.setChecked(true);
            swSpeakTime.setChecked(true);
        }

    }

    /**
     * Maps beenID to a wheel position. "-4".."-1" map to 0..3, and family member i maps to 4 + i,
     * so the second member (i = 1) gives 5. An unknown ID falls back to 3, and so does any
     * ID that is not one of the fixed codes when familyList is null.
     */
    private int toBeenIDText(String beenID) {
        if ("-4".equals(beenID)) {
            return 0;
        } else if ("-3".equals(beenID)) {
            return 1;
        } else if ("-2".equals(beenID)) {
            return 2;
        } else if ("-1".equals(beenID)) {
            return 3;
        } else {
            // The null check in the loop condition lets a null list skip the loop and reach the
            // fallback.
            for (int i = 0; familyList != null && i < familyList.size(); i++) {
                if (beenID.equals(familyList.get(i).getUserID())) {
                    return 3 + i + 1;
                }
            }
        }
        return 3;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancel finishes with RESULT_OK. Next gathers the current choices into a bundle and opens
     * AnswerPresupposeActivity for a result.
     */
    @OnClick({R.id.title_cancel, R.id.title_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_cancel:
                // Records a custom analytics event before acting on the click.
                StatService.trackCustomEvent(this, "2107_questions_answers_cancel");
                // 取消
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.title_next:
                StatService.trackCustomEvent(this, "2106_questions_answers_next");
                // 下一页
                //根据数据预设答案
                //跳转
                if (beenStatus == 1) {
                    // Reverses the relation wheel. The chosen label is compared with the same
                    // string resources used to build relationList, giving -4 to -1 for the fixed
                    // groups.
                    String s = wheelRelation.getRelation();
                    if (s.equals(getString(R.string.all_sister))) {
                        beenID = "-4";
                    } else if (s.equals(getString(R.string.all_brother))) {
                        beenID = "-3";
                    } else if (s.equals(getString(R.string.all_people))) {
                        beenID = "-2";
                    } else if (s.equals(getString(R.string.all_member))) {
                        beenID = "-1";
                    } else {
                        // The loop does not stop at a match, so when two members share a
                        // relationship label the last one's user ID is used. A label that matches
                        // nothing leaves beenID unchanged.
                        for (FamilyMemberBean f : familyList) {
                            if (s.equals(f.getRelationship().toString())) {
                                beenID = f.getUserID();
                            }
                        }
                    }
                }
                // The wheel is read only while the switch is on; otherwise the earlier strings are
                // still sent.
                if (timeStatus == 1) {
                    startTimeStr = wheelTimePeriod.getStartTime();
                    endTimeStr = wheelTimePeriod.getEndTime();
                }
                Intent intent = AnswerPresupposeActivity.getCallingIntent(this);
                Bundle bundle = new Bundle();
                // The keys sent here differ from those read in onCreate, for example to_uid and
                // been_status instead of answer_been_id and answer_been_status.
                bundle.putInt("answer_flag", flag);
                bundle.putCharSequence("robot_id", rid);
                bundle.putCharSequence("to_uid", beenID);
                bundle.putInt("been_status", beenStatus);
                bundle.putInt("time_status", timeStatus);
                bundle.putCharSequence("start_time_str", startTimeStr);
                bundle.putCharSequence("end_time_str", endTimeStr);
                // Only edit mode carries the stored question fields on to the next screen.
                if (flag == ANSWER_EDIT_FLAG) {
                    bundle.putInt("answer_status", status);
                    bundle.putInt("question_id", questionID);
                    bundle.putCharSequence("answer_name", answerName);
                    bundle.putCharSequence("answer_question", question);
                    bundle.putCharSequence("answer_answer", answer);
                }
                intent.putExtras(bundle);
                // The result comes back to onActivityResult under this request code.
                startActivityForResult(intent, ANSWER_PRE_REQUEST_CODE);
                break;

            default:
                break;
        }
    }

    /**
     * Defaults for new mode. Edit mode replaces them from the intent, and onClick may replace them
     * from the wheels.
     */
    private String beenID = "-2";
    private String startTimeStr = "09:00:00";
    private String endTimeStr = "20:00:00";
    /**
     * Sent on only in edit mode, under the key answer_status.
     */
    private int status = 1;

    /**
     * Builds this screen's component from the application component, an activity module and a new
     * AnswerSettingModule, then injects this activity.
     */
    private void initInjector() {
        userComponent = DaggerAnswerSettingComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .answerSettingModule(new AnswerSettingModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK or ANSWER_PRE_RESULT_CODE from the preset screen closes this screen too and
        // reports RESULT_OK to its own caller. Any other result code leaves it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ANSWER_PRE_REQUEST_CODE:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        } else if (resultCode == ANSWER_PRE_RESULT_CODE) {
            switch (requestCode) {
                case ANSWER_PRE_REQUEST_CODE:
                    setResult(RESULT_OK);
                    finish();
            }
        }
    }

}
