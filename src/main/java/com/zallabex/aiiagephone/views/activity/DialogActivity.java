/*
 * Shows one of two kinds of modal dialog chosen by the "flag" extra of the launching intent: an
 * app-update dialog (flag 100) or an alarm-reminder dialog (flag 101). onCreate injects
 * dependencies first, then reads the extras and branches to dealUpdate or to the alarm setup,
 * which registers a "finish" receiver, schedules a "finish" broadcast five minutes ahead and shows
 * the reminder. The alarm dialog closes either through its confirm button, which forwards queued
 * reminders and tells the presenter to cancel, or through that broadcast. onDestroy undoes the
 * alarm branch's receiver registration, using the same flag field to decide.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerDialogComponent;
import com.zallabex.aiiagephone.di.components.DialogComponent;
import com.zallabex.aiiagephone.di.modules.DialogModule;
import com.zallabex.aiiagephone.presenters.DialogPresenter;
import com.zallabex.aiiagephone.views.viewinterface.DialogView;
import com.zallabex.common.utils.events.im.EventAlarmRemind;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.UpdataInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class DialogActivity extends BaseActivity implements DialogView{

    public final static String TAG = DialogActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate; dealUpdate and its click listener use it for the wifi
     * check and the apk download.
     */
    private Context context;
    private Dialog dialog;

    @Inject DialogPresenter dialogPresenter;
    @Inject
    UpdataInfo updataInfo;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    private int updateType;
    private DialogComponent userComponent;
    private Subscription subscription;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the activity can be started from a non-activity context. It
     * puts no extras, so callers must add at least "flag", because onCreate reads
     * getIntent().getExtras() without a null check.
     */
    public static Intent getCallingIntent(Context context){
        Intent intent = new Intent(context, DialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Set once in onCreate; onDestroy reads it again to decide whether the alarm receiver has to
     * be unregistered.
     */
    private int flag;

    /**
     * Values expected in the "flag" extra; any other value, including the 0 that getInt returns
     * for a missing key, takes the default branch and shows nothing.
     */
    private final int UPDATE_FLAG = 100;
    private final int ALARM_FLAG = 101;

    //闹钟

    private String rid, alarmId, alarmLabel, alarmTime;
    private AlarmManager alarmManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG,"onCreate");
        super.onCreate(savedInstanceState);

        // Must run before dialogPresenter, updataInfo or communicateMsgSendCenter is touched,
        // since those fields stay null until inject fills them.
        initializeInjector();

        context = this;

        dialogPresenter.initView(this);

        Bundle bundle = getIntent().getExtras();

        flag = bundle.getInt("flag");

        switch (flag){
            case UPDATE_FLAG:
                updateType = bundle.getInt("update_type");

                dealUpdate(updateType);

                break;
            case ALARM_FLAG:
                rid = bundle.getString("robot_id");
                alarmId = bundle.getString("alarm_id");
                alarmLabel = bundle.getString("alarm_label");
                alarmTime = bundle.getString("alarm_time");
                // The receiver has to be registered before addPending schedules the broadcast,
                // otherwise the timeout would have nothing to catch it.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("finish");
                registerReceiver(alarmReceived,intentFilter);
                // Only fetched when still null, so the lookup happens once per activity instance.
                if (alarmManager == null) {
                    alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    long elapsed = SystemClock.elapsedRealtime();
                    Log.d(TAG,  elapsed + "|" + this);
                }
                // Schedules the five-minute auto-close before showing the dialog, so the timeout
                // runs even though the dialog cannot be cancelled by the user.
                addPending();
                createAlarmDialog();
                break;
            default:
                break;
        }

    }

    /**
     * Builds the reminder dialog, reusing an existing dialog instance when there is one, sizes it
     * to three quarters of the screen width and wires the confirm button.
     */
    private void createAlarmDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.CustomDialog);
        }
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        //对话框主体
        final View mInflate = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_remind, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mInflate);

        // Integer math: a 1080-pixel-wide screen gives 1080*3/4 = 810 pixels.
        lp.width = screenWidth*3/4;
        dialogWindow.setAttributes(lp);

        // Back key and outside taps are both disabled, so only the confirm button or the "finish"
        // broadcast can close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView tvAlarmLabel = (TextView) mInflate.findViewById(R.id.tv_alarm_label);
        tvAlarmLabel.setText(alarmLabel);

        TextView tvAlarmTime = (TextView) mInflate.findViewById(R.id.tv_alarm_time);
        // Keeps the first five characters, so "07:30:00" is shown as "07:30"; a string shorter
        // than five characters makes substring throw.
        tvAlarmTime.setText(alarmTime.substring(0, 5));

        TextView bConfirm = (TextView) mInflate.findViewById(R.id.button_confirm);
        bConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySelfInfo.setEventAlarmRemind(null);
                List<EventAlarmRemind> eventAlarmRemindList = new ArrayList<>();
                // Copies the pending reminders into a new list so the loop works on a snapshot,
                // independent of clearEventAlarmReminds below.
                eventAlarmRemindList.addAll(mySelfInfo.getEventAlarmReminds());
                if (eventAlarmRemindList != null && !eventAlarmRemindList.isEmpty()) {
                    for (EventAlarmRemind eventAlarmRemind : eventAlarmRemindList) {
                        // Each queued reminder is sent separately, with its own robot id, alarm
                        // id, time and label.
                        communicateMsgSendCenter.sendAlarmRemind(eventAlarmRemind.getRobotID(),
                                eventAlarmRemind.getAlarmID(),eventAlarmRemind.getAlarmTime(),eventAlarmRemind.getAlarmLabel());
                    }
                }
                // The queue is cleared only after every reminder has been sent, then the presenter
                // is told to cancel before the dialog and activity close.
                mySelfInfo.clearEventAlarmReminds();
                dialogPresenter.sendCancel();
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Handles the timeout broadcast from addPending: clears the current reminder, dismisses the
     * dialog and finishes, without sending the queued reminders the way the confirm button does.
     */
    private BroadcastReceiver alarmReceived = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("finish")) {
                long elapsed = SystemClock.elapsedRealtime();
                Log.d(TAG, "elapsed = " + (SystemClock.elapsedRealtime() - elapsed) + "|" + DialogActivity.this);
                mySelfInfo.setEventAlarmRemind(null);
                dialog.dismiss();
                finish();
            }
        }
    };

    /**
     * RTC_WAKEUP uses wall-clock time and wakes the device: now plus 60*5*1000 = 300000 ms, i.e.
     * five minutes. With request code 0x10 and an equal "finish" intent, getBroadcast returns the
     * same PendingIntent, so a new call replaces the earlier alarm instead of adding another.
     */
    private void addPending() {
        Intent pendingIntent = new Intent();
        pendingIntent.setAction("finish");
        PendingIntent pending = PendingIntent.getBroadcast(this, 0x10, pendingIntent, 0);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis()+60*5*1000, pending);
    }

    /**
     * Always creates a new dialog. Type 0 downloads right away on wifi, or shows a non-cancelable
     * no-wifi dialog whose confirm downloads anyway. Type 2 just finishes. Type 3 shows an install
     * prompt.
     */
    private void dealUpdate(int type){

        dialog = new Dialog(this, R.style.CustomDialog);

        //对话框
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        switch (type){
            case 0://紧急更新
                // On wifi the download starts with no dialog, and the activity stays open.
                if (isWifiActive(context)){
                    updataInfo.downLoadApk(context);
                }else {

                    //对话框主体
                    View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_no_wifi, null);
                    dialog.setContentView(inflate);

                    lp.width = screenWidth*3/4;
                    dialogWindow.setAttributes(lp);

                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();

                    //确定按钮
                    TextView confirm = (TextView) inflate.findViewById(R.id.positiveButton);
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updataInfo.downLoadApk( context);
                            dialog.dismiss();
                        }
                    });
                }

                break;
            // Nothing is shown; the activity closes at once.
            case 2://不更新
                finish();
                break;
            case 3://要求更新
                //对话框主体
                View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_updata, null);
                // The apk install is triggered only from this button's listener.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(inflate);

                lp.width = screenWidth*3/4;
                dialogWindow.setAttributes(lp);

                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();

                //确定按钮
                TextView confirm = (TextView) inflate.findViewById(R.id.positiveButton);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updataInfo.installApk();
                        dialog.dismiss();
                    }
                });
                break;
            // Any other type, such as 1, shows nothing and leaves the activity open.
            default:break;
        }

    }

    /*
            * 获取wifi连接状态
            */
    public static boolean isWifiActive(Context icontext) {
        // Uses the application context for the system service lookup. It returns false when the
        // service or its network list is null, or when no entry is connected wifi.
        Context context = icontext.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // Matches on the network's type name being exactly "WIFI" and on its connected
                    // state; any one match ends the scan.
                    if (info[i].getTypeName().equals("WIFI") && info[i].isConnected()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The DialogView callback: dismisses the current dialog and closes the activity.
     */
    @Override
    public void cancel() {
        dialog.dismiss();
        finish();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        // The dialog is dismissed while the activity window still exists, so it is not left
        // attached to a destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();

        // Only the alarm branch registered alarmReceived, so only that flag unregisters it;
        // unregistering an unregistered receiver throws.
        switch (flag){
            case ALARM_FLAG:
                unregisterReceiver(alarmReceived);
                break;
            default:
                break;
        }

        dialogPresenter.onDestroy();
    }

    @Override
    protected void onResume() {
        Log.d(TAG,"onResume");
        super.onResume();
    }

    @Override
    protected void onStart() {
        Log.d(TAG,"onStart");
        super.onStart();
    }

    @Override
    protected void onRestart() {
        Log.d(TAG,"onRestart");
        super.onRestart();
    }

    @Override
    protected void onPause() {
        Log.d(TAG,"onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.d(TAG,"onStop");
        super.onStop();
    }

    /**
     * Builds the component from the application component, the activity module and a new
     * DialogModule, then injects this activity's fields.
     */
    private void initializeInjector() {
        this.userComponent = DaggerDialogComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .dialogModule(new DialogModule())
                .build();

        userComponent.inject(this);
    }
}
