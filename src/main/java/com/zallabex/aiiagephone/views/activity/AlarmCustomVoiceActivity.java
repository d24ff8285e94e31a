/*
 * Screen for entering a custom alarm voice text, with a test-listen action and a save action that
 * returns the text to the caller. onCreate inflates the layout, builds the Dagger component and
 * injects the presenter, binds views, reads the robot id from the intent, hands the activity to
 * the presenter, and then installs the input listeners. That order matters: the presenter must be
 * injected before initPresenter, and views must be bound before initListener touches them. The
 * listeners filter typed text to an allowed character set, show the delete button only for
 * non-empty text, and show a length counter from 40 characters.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AlarmCustomVoiceComponent;
import com.zallabex.aiiagephone.di.components.DaggerAlarmCustomVoiceComponent;
import com.zallabex.aiiagephone.di.modules.AlarmCustomVoiceModule;
import com.zallabex.aiiagephone.presenters.AlarmCustomVoicePresenter;
import com.zallabex.aiiagephone.views.viewinterface.AlarmCustomVoiceView;
import com.zallabex.aiiagephone.widgets.CustomToast;

import javax.inject.Inject;

public class AlarmCustomVoiceActivity extends BaseActivity implements AlarmCustomVoiceView  {

    @BindView(R.id.input_alarm_custom_voice)
    EditText inputAlarmCustomVoice;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;
    @BindView(R.id.ImBt_delect)
    ImageButton imbt_delect;


    /**
     * Filled by userComponent.inject in initInjector; null until then.
     */
    @Inject
    AlarmCustomVoicePresenter alarmCustomVoicePresenter;

    private AlarmCustomVoiceComponent userComponent;

    /**
     * Robot id from the "robot_id" extra; getStringExtra gives null when the extra is absent, and
     * that null is passed on to testListen.
     */
    private String rid;

    /**
     * The intent carries no extras, so callers that need test-listen must add "robot_id"
     * themselves.
     */
    public static Intent getCallingIntent(Context context){
        Intent callingIntent = new Intent(context, AlarmCustomVoiceActivity.class);
        return callingIntent;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.acitivity_alarm_custom_voice);
        initInjector();
        ButterKnife.bind(this);

        rid = getIntent().getStringExtra("robot_id");

        alarmCustomVoicePresenter.initPresenter(this);

        initListener();
    }




    private void initListener(){

        inputAlarmCustomVoice.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The delete button shows only while the field is focused and holds text; losing
                // focus always hides it.
                if (hasFocus) {

                    String etMsg = inputAlarmCustomVoice.getText().toString();
                    if (etMsg.length() == 0) {
                        imbt_delect.setVisibility(View.INVISIBLE);

                    } else {
                        imbt_delect.setVisibility(View.VISIBLE);
                    }


                } else {
                    imbt_delect.setVisibility(View.INVISIBLE);
                }

            }

        });
        inputAlarmCustomVoice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the Enter key event so it has no further effect; null
                // events, such as an action button on the soft keyboard, fall through to default
                // handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("keyboard", "beforeTextChanged " + s + start + count + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("keyboard", "onTextChanged " + s + start + before + count);
                String inputO = s.toString();
                // strip every character outside the allowed set
                String reg = "[^a-zA-Z0-9\u4E00-\u9FA5!@#$^&|*\\-_+=.?,，。！？、]";
                String input = inputO.replaceAll(reg, "");
                if (!input.equals(inputO)) {
                    // setText runs this watcher again, but the filtered text passes unchanged the
                    // second time, so the recursion stops after one extra round. The cursor is
                    // then moved to the end because setText resets it.
                    inputAlarmCustomVoice.setText(input);
                    inputAlarmCustomVoice.setSelection(inputAlarmCustomVoice.getText().length());//设置光标在最后
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("keyboard", "afterTextChanged " + s);

                // Visibility is decided on the trimmed length, so text that trims to nothing
                // counts as empty and both the delete button and the counter are hidden.
                if (s.toString().trim().length() == 0) {
                    imbt_delect.setVisibility(View.INVISIBLE);
                    tvTextLength.setVisibility(View.INVISIBLE);

                } else {
                    imbt_delect.setVisibility(View.VISIBLE);
                    // The counter appears from 40 trimmed characters. For example, 45 characters
                    // show "45/50" in the btn_register_pressed colour, and exactly 50 switch to
                    // text_max_length.
                    if (s.toString().trim().length() >= 40) {

                        tvTextLength.setText(String.valueOf(s.toString().trim().length()) + "/50");
                        if(s.toString().trim().length() == 50){
                            tvTextLength.setTextColor(getResources().getColor(R.color.text_max_length));
                        } else {
                            tvTextLength.setTextColor(getResources().getColor(R.color.btn_register_pressed));
                        }
                        tvTextLength.setVisibility(View.VISIBLE);
                    } else {
                        tvTextLength.setVisibility(View.INVISIBLE);
                    }

                }

            }
        };

        inputAlarmCustomVoice.addTextChangedListener(textWatcher);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its own resources when the screen goes away.
        alarmCustomVoicePresenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    /**
     * ButterKnife routes clicks on all four views here, and each case is told apart by view id.
     */
    @OnClick({R.id.ImBt_delect,R.id.title_save,R.id.title_cancel,R.id.ImBt_test_listen})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.ImBt_delect:
                inputAlarmCustomVoice.setText("");
                break;
            case R.id.ImBt_test_listen:
                // The text goes to the presenter without the empty check that save applies.
                alarmCustomVoicePresenter.testListen(rid, inputAlarmCustomVoice.getText().toString());
                break;
            case R.id.title_cancel:
                finish();
                break;
            case R.id.title_save:
                String customVoice = inputAlarmCustomVoice.getText().toString();
                // Empty text is refused with a toast and the screen stays open, so no result is
                // set.
                if (customVoice.isEmpty()) {
                    CustomToast.showToast(this,"自定义语音不能为空");
                    return;
                }

                Intent intent = new Intent();
                // The caller reads the text back from the result intent under the
                // "alarm_custom_voice" key, paired with RESULT_OK.
                intent.putExtra("alarm_custom_voice", customVoice);
                setResult(RESULT_OK,  intent);
                finish();
                break;

        }

    }


    private void initInjector(){
        this.userComponent = DaggerAlarmCustomVoiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .alarmCustomVoiceModule(new AlarmCustomVoiceModule())
                .build();
        userComponent.inject(this);
    }
}
