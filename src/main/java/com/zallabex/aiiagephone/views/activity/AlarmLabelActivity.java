/*
 * Screen for editing an alarm label, which returns the entered text to the caller. onCreate
 * inflates the layout, injects dependencies, binds views and installs the listeners. It then shows
 * the label passed in the intent's "alarm_label" extra as a hint, so the field itself starts
 * empty. The input is filtered to an allowed character set, a length counter appears from 15
 * characters, and confirm returns non-empty text under "alarm_label" with RESULT_OK.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AlarmLabelComponent;
import com.zallabex.aiiagephone.di.components.DaggerAlarmLabelComponent;
import com.zallabex.aiiagephone.di.modules.AlarmLabelModule;
import com.zallabex.aiiagephone.presenters.AlarmLabelPresenter;
import com.zallabex.aiiagephone.views.viewinterface.AlarmLabelView;
import com.zallabex.aiiagephone.widgets.CustomToast;

import javax.inject.Inject;

public class AlarmLabelActivity extends BaseActivity implements AlarmLabelView{

    @BindView(R.id.input_alarm_label)
    EditText inputAlarmLabel;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;

    private AlarmLabelComponent userComponent;

    /**
     * Filled by userComponent.inject in initInjector.
     */
    @Inject
    AlarmLabelPresenter alarmVoicePresenter;

    /**
     * The intent has no extras, yet onCreate reads an extras bundle, so callers must add an
     * "alarm_label" extra before starting.
     */
    public static Intent getCallingIntent(Context context){
        Intent callingIntent = new Intent(context, AlarmLabelActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_alarm_label);
        initInjector();
        ButterKnife.bind(this);
        initListener();
        Intent intent = getIntent();

        // getExtras returns null when the intent has no extras, so this screen depends on the
        // caller supplying at least one extra.
        Bundle bundle = intent.getExtras();
        inputAlarmLabel.setHint(bundle.getString("alarm_label"));
    }


    private void initListener() {
        inputAlarmLabel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Enter key event is consumed, so it does nothing further; null events fall
                // through to default handling.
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
                    // setText re-enters this watcher, and the already-filtered text passes
                    // unchanged, ending the recursion. The selection moves to the end because
                    // setText resets it.
                    inputAlarmLabel.setText(input);
                    inputAlarmLabel.setSelection(inputAlarmLabel.getText().length());//设置光标在最后
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("keyboard", "afterTextChanged " + s);

                if (s.toString().trim().length() == 0) {
                    tvTextLength.setVisibility(View.INVISIBLE);

                } else {
                    // The counter shows from 15 trimmed characters. For example, 20 characters
                    // show "20/50" in the btn_register_pressed colour, and exactly 50 use
                    // text_max_length.
                    if (s.toString().trim().length() >= 15) {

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

        inputAlarmLabel.addTextChangedListener(textWatcher);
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
     * Clicks on the three ids bound by the view binder all arrive here and are told apart by view
     * id.
     */
    @OnClick({R.id.ImBt_delect,R.id.title_confirm,R.id.title_cancel})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.ImBt_delect:
                inputAlarmLabel.setText("");
                break;
            case R.id.title_cancel:
                finish();
                break;
            case R.id.title_confirm:

                String label = inputAlarmLabel.getText().toString();
                // The untrimmed text is checked, so only an empty field is refused with a toast,
                // and the screen stays open.
                if (label.isEmpty()) {
                    CustomToast.showToast(this,"闹钟标签不能为空");
                    return;
                }

                Intent intent = new Intent();
                // The result uses the same "alarm_label" key that onCreate reads as the hint, so
                // the caller can pass the label back in on the next edit.
                intent.putExtra("alarm_label", label);
                setResult(RESULT_OK,  intent);
                finish();
                break;

        }



    }

    private void initInjector(){
        this.userComponent = DaggerAlarmLabelComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .alarmLabelModule(new AlarmLabelModule())
                .build();
        userComponent.inject(this);
    }
}
