/*
 * Shows a schedule reminder taken from an EventScheduleRemind in the intent, and closes itself 30
 * seconds later unless the user confirms first. onCreate and onNewIntent both go through initView,
 * which fills the name and time views and restarts the close timer. A new reminder delivered to
 * the running screen therefore replaces the text and resets the countdown. Confirming sends a
 * reply for the current reminder through the injected send center and closes. onDestroy cancels
 * any pending timer.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerScheduleInformDialgoComponent;
import com.zallabex.aiiagephone.di.components.ScheduleInformDialgoComponent;
import com.zallabex.aiiagephone.di.modules.ScheduleInformDialogModule;
import com.zallabex.common.utils.events.im.EventScheduleRemind;
import com.zallabex.data.communication.CommunicateMsgSendCenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 课表时间通知，一定时间后会自动取消
 */

public class ScheduleInformDialog extends BaseActivity {
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_schedule_name)
    TextView tvScheduleName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;


    private ScheduleInformDialgoComponent userComponent;

    public static Intent getCallingIntent(final Context context) {
        return new Intent(context, ScheduleInformDialog.class);
    }

    /**
     * Delay in seconds before the screen closes by itself.
     */
    private final int DEFAULT_STOP_INTERVAL = 30;//30s后自动取消
    /**
     * Intent extra key under which callers put the EventScheduleRemind.
     */
    public static final String KEY_SHECHEDULE_ITEM = "schedule_item";
    private String name = "";
    private String time = "";
    private Subscription stopTimer;
    private EventScheduleRemind remind;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_schedule_inform);
        ButterKnife.bind(this);
        // initView runs before injection; that works because only the confirm click uses
        // communicateMsgSendCenter.
        initView(getIntent());
        initInject();


    }

    private void initInject() {
        userComponent = DaggerScheduleInformDialgoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .scheduleInformDialogModule(new ScheduleInformDialogModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending timer so it cannot call finish after the activity is destroyed.
        if (stopTimer != null) {
            stopTimer.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initView(intent);
    }

    private void initView(Intent intent) {
        // When the extra is absent, remind becomes null, but name and time keep the previous
        // intent's values, or "" the first time.
        remind = (EventScheduleRemind) intent.getSerializableExtra(KEY_SHECHEDULE_ITEM);
        if (remind != null) {
            name = remind.getName();
            // Keeps the first five characters, for example "08:30:00" becomes "08:30". timestart
            // must have at least five characters.
            time = remind.getTimestart().substring(0, 5);
        }
        if (!TextUtils.isEmpty(name)) {
            tvScheduleName.setText(name);
        } else {
            tvScheduleName.setText("");
        }
        if (!TextUtils.isEmpty(time)) {
            tvTime.setText(time);
        } else {
            tvTime.setText("");
        }

        //start a timer for auto cancel
        if (stopTimer != null) {
            // Cancels the earlier countdown so only the newest one can close the screen.
            stopTimer.unsubscribe();
        }
        // Emits once after 30 seconds, and observeOn delivers it on the main thread, where finish
        // runs.
        stopTimer = Observable.timer(DEFAULT_STOP_INTERVAL, TimeUnit.SECONDS).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        finish();
                    }
                }, new Action1<Throwable>() {
                    // Timer errors are ignored, so the screen then stays open until the user
                    // closes it.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // With no reminder, no reply is sent, but the screen still closes.
        if (remind != null)
            communicateMsgSendCenter.replyScheduleRemind(
                    remind.getRobotID(),
                    remind.getCalendarID(),
                    remind.getName(),
                    remind.getDate(),
                    remind.getYear(),
                    remind.getTimestart(),
                    remind.getTimeend(),
                    remind.getAdvancetime(),
                    remind.getLocate(),
                    remind.getContent(),
                    remind.getInitstatus());
        finish();
    }
}
