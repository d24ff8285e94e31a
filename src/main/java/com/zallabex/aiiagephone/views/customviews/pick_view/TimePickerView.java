package com.zallabex.aiiagephone.views.customviews.pick_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zallabex.aiiagephone.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Date or time picker sliding up from the bottom of an activity (see BasePickerView), with
 * cancel and confirm buttons above the wheels of its type. It starts at the current time.
 * <p>
 * Confirm gives OnTimeSelectListener.onTimeSelect the selected date (for YEAR_MONTH_DAY that
 * day at 00:00) and closes the picker. Cancel, and with setCancelable(true) a touch outside the
 * picker, calls onCancel and closes it.
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

    /**
     * Which wheels a picker (or a WheelTime) shows; see WheelTime.
     */
    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS, ADVANCE_TIME_HOUR_MIN
    }

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private final WheelTime wheelTime;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
        View btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnSubmit.setOnClickListener(this);
        View btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnCancel.setOnClickListener(this);
        wheelTime = new WheelTime(findViewById(R.id.timepicker), type);
        setTime(null);
    }

    /**
     * Selects the date's time on the wheels; null selects now.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        if (TAG_CANCEL.equals(v.getTag())) {
            cancel();
            return;
        }
        if (timeSelectListener != null) {
            try {
                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                timeSelectListener.onTimeSelect(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dismiss();
    }

    @Override
    protected void onOutsideTouched() {
        cancel();
    }

    private void cancel() {
        if (timeSelectListener != null) {
            timeSelectListener.onCancel();
        }
        dismiss();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);

        void onCancel();
    }
}
