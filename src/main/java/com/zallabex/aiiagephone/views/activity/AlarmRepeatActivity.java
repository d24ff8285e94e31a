/*
 * Lets the user pick the weekdays an alarm repeats on and returns the choice to the calling
 * screen. onCreate sets the layout, runs Dagger injection, binds views through ButterKnife and
 * seeds selectMap with every day at "0". Each tap on a day row then toggles that day's entry
 * between "0" and its digit, Monday 1 through Sunday 7, and shows or hides its check image. The
 * back button turns the non-zero entries into a digit string, puts it under the repeat_str extra
 * with RESULT_OK and finishes. The screen always opens with no days selected, because no extras
 * are read.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AlarmRepeatComponent;
import com.zallabex.aiiagephone.di.components.DaggerAlarmRepeatComponent;
import com.zallabex.aiiagephone.di.modules.AlarmRepeatModule;
import com.zallabex.aiiagephone.presenters.AlarmRepeatPresenter;
import com.zallabex.aiiagephone.views.viewinterface.AlarmRepeatView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

/**
 * 闹钟重复界面
 */

public class AlarmRepeatActivity extends BaseActivity implements AlarmRepeatView{

    /**
     * Assigned only in initInjector and kept for the life of the activity.
     */
    private AlarmRepeatComponent userComponent;
    @Inject
    AlarmRepeatPresenter  alarmRepeatPresenter;
    /**标题**/
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Maps each day name to "0" when it is unselected or to its digit when selected, so the stored
     * value is both the selection flag and the day's part of the result.
     */
    private HashMap<String,String> selectMap = new HashMap<>();
    /**星期一图片**/
    @BindView(R.id.monday_select)
    ImageView mondaySelect;
    /**星期二图片**/
    @BindView(R.id.tuesday_select)
    ImageView tuesdaySelect;
    /**星期三图片**/
    @BindView(R.id.wednesday_select)
    ImageView wednesdaySelect;
    /**星期四图片**/
    @BindView(R.id.thursday_select)
    ImageView thursdaySelect;
    /**星期五图片**/
    @BindView(R.id.friday_select)
    ImageView fridaySelect;
    /**星期六图片**/
    @BindView(R.id.saturday_select)
    ImageView saturdaySelect;
    /**星期日图片**/
    @BindView(R.id.sunday_select)
    ImageView sundaySelect;

    /**
     * Returns a plain intent with no extras; the chosen days come back through setResult, so they
     * reach the caller only when the activity is started for a result.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AlarmRepeatActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_alarm_repeat);
        this.initInjector();
        // Must follow setContentView, since binding looks the ids up in the layout that was just
        // set.
        ButterKnife.bind(this);
        mainTitle.setText(R.string.alarm_repeat);
        // All seven keys must exist before the first tap, because each click case calls equals on
        // selectMap.get, which would throw NullPointerException for a missing key.
        selectMap.put("monday","0");
        selectMap.put("tuesday","0");
        selectMap.put("wednesday","0");
        selectMap.put("thursday","0");
        selectMap.put("friday","0");
        selectMap.put("saturday","0");
        selectMap.put("sunday","0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.rl_monday,R.id.main_back,R.id.rl_tuesday,R.id.rl_wednesday,R.id.rl_thursday,R.id.rl_friday,R.id.rl_saturday,R.id.rl_sunday})
    public void onClick(View view){
        // Dispatches by view id, since all eight bound views share this handler.
        switch (view.getId()){
            case R.id.main_back:{
                // Joins the digits of the selected days. For example, Monday and Friday give "1"
                // and "5" joined, and no selection gives "0", the editor's value for no repeat.
                // HashMap iteration order decides which digit comes first.
                String repeatStr = "";
                Iterator<Map.Entry<String, String>> iter = selectMap.entrySet()
                        .iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    String val = entry.getValue();
                    // Unselected days hold "0" and are skipped, and each selected day adds its
                    // single digit.
                    if(!val.equals("0")){
                        repeatStr = repeatStr+val;
                    }
                }
//将数据发回页面
                Intent intent = new Intent();
                intent.putExtra("repeat_str",repeatStr.isEmpty() ? "0" : repeatStr);
                // This is the only place in this class that sets a result.
                setResult(RESULT_OK, intent);
                finish();
            }break;
            case R.id.rl_monday:{
                // Toggle: the first tap stores "1" and shows the check, the next tap stores "0"
                // and hides it again.
                if(selectMap.get("monday").equals("0")){
                    selectMap.put("monday","1");
                    mondaySelect.setVisibility(View.VISIBLE);
                }else{
                    selectMap.put("monday","0");
                    mondaySelect.setVisibility(View.GONE);
                }
            }break;
            case R.id.rl_tuesday:{
                if(selectMap.get("tuesday").equals("0")){
                    // The same toggle with digit 2; INVISIBLE hides the check but keeps its space
                    // in the layout.
                    selectMap.put("tuesday","2");
                    tuesdaySelect.setVisibility(View.VISIBLE);
                }else{
                    selectMap.put("tuesday","0");
                    tuesdaySelect.setVisibility(View.INVISIBLE);
                }
            }break;
            case R.id.rl_wednesday:{
                if(selectMap.get("wednesday").equals("0")){
                    selectMap.put("wednesday","3");
                    wednesdaySelect.setVisibility(View.VISIBLE);
                }else{
                    selectMap.put("wednesday","0");
                    wednesdaySelect.setVisibility(View.INVISIBLE);
                }
            }break;
            case R.id.rl_thursday:{
                if(selectMap.get("thursday").equals("0")){
                    selectMap.put("thursday","4");
                    thursdaySelect.setVisibility(View.VISIBLE);
                }else{
                    selectMap.put("thursday","0");
                    thursdaySelect.setVisibility(View.INVISIBLE);
                }
            }break;
            case R.id.rl_friday:{
                if(selectMap.get("friday").equals("0")){
                    selectMap.put("friday","5");
                    fridaySelect.setVisibility(View.VISIBLE);
                }else{
                    selectMap.put("friday","0");
                    fridaySelect.setVisibility(View.INVISIBLE);
                }
            }break;
            case R.id.rl_saturday:{
                if(selectMap.get("saturday").equals("0")){
                    selectMap.put("saturday","6");
                    saturdaySelect.setVisibility(View.VISIBLE);
                }else{
                    selectMap.put("saturday","0");
                    saturdaySelect.setVisibility(View.INVISIBLE);
                }
            }break;
            case R.id.rl_sunday:{
                if(selectMap.get("sunday").equals("0")){
                    // Sunday stores 7, so the digits run from 1 to 7 starting at Monday.
                    selectMap.put("sunday","7");
                    sundaySelect.setVisibility(View.VISIBLE);
                }else{
                    selectMap.put("sunday","0");
                    sundaySelect.setVisibility(View.INVISIBLE);
                }
            }break;
            default: break;
        }
    }

    /**
     * Builds the Dagger component from this activity's application component, its activity module
     * and a new AlarmRepeatModule.
     */
    private void initInjector() {
        this.userComponent = DaggerAlarmRepeatComponent.builder()
                .applicationComponent(this.getApplicationComponent())
                .activityModule(this.getActivityModule())
                .alarmRepeatModule(new AlarmRepeatModule()).build();
        // Fills the activity's injected fields, including alarmRepeatPresenter.
        this.userComponent.inject(this);
    }
}
