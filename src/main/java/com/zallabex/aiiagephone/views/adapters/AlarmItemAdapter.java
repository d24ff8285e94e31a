/*
 * Binds CustomAlarmBean entries into RecyclerView rows showing the time, label, weekday repeat
 * text and an on/off switch, and passes row actions to an OnItemClickListener. Two flags, editing
 * and a24HourFormat, are read on every bind. editing swaps the switch for the delete controls and
 * turns on the edit tap, while a24HourFormat chooses between 24-hour and am/pm display. The
 * listener must be set before rows are tapped or toggled. Rows must be bound again after either
 * flag changes, because the setters only store the value.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.customviews.SwipeItemLayout;
import com.zallabex.data.jsonodata.bean.CustomAlarmBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmItemAdapter extends RecyclerView.Adapter<AlarmItemAdapter.MyViewHolder> {

    private Context context;

    private List<CustomAlarmBean> customAlarmBeanList = new ArrayList<CustomAlarmBean>(0);

    private OnItemClickListener listener;

    /**
     * Read at bind time and again inside the click handlers, so a handler attached while editing
     * does nothing if the flag is cleared before the tap.
     */
    private boolean editing = false;
    private boolean a24HourFormat = false;

    /**
     * Looks up each row's views once per inflated row. mainSide is the tap target while editing,
     * and swipeRoot is the container whose open() is called when the delete control is tapped in
     * edit mode.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mainSide;//点击进入编辑
        public SwipeItemLayout swipeRoot;//点击滑动 删除
        public LinearLayout rlDel;
        public LinearLayout ll_hidden;
        public ImageView smallIcon;
        public TextView alarmTime;//时间
        public TextView alarmTimeSet;//am/pm
        public TextView alarmRepeat;//重复次数
        public TextView alarmLabel;//闹钟名称
        public Switch takeEffect;

        public MyViewHolder(View itemView) {
            super(itemView);
            mainSide = itemView.findViewById(R.id.rl_item_click);
            swipeRoot = itemView.findViewById(R.id.swipe_root);
            rlDel = itemView.findViewById(R.id.rl_item_del);
            ll_hidden = itemView.findViewById(R.id.ll_hidden);
            smallIcon = itemView.findViewById(R.id.small_icon);
            alarmTime = itemView.findViewById(R.id.alarm_time);
            alarmTimeSet = itemView.findViewById(R.id.alarm_time_set);
            alarmRepeat = itemView.findViewById(R.id.alarm_repeat);
            alarmLabel = itemView.findViewById(R.id.alarm_label);
            takeEffect = itemView.findViewById(R.id.sw_take_effect);
        }
    }

    public AlarmItemAdapter(Context context, List<CustomAlarmBean> objects) {
        this.context = context;
        // The given list is kept by reference and replaces the empty default, so its size drives
        // getItemCount.
        this.customAlarmBeanList = objects;
    }

    @Override
    public AlarmItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_alarm_list, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each bind resets visibility, listeners and text, because RecyclerView reuses a holder
        // for other positions and state from an earlier alarm would otherwise remain.
        final CustomAlarmBean customAlarmBean = customAlarmBeanList.get(position);

        //判断是否为编辑状态
        if (editing) {
            holder.rlDel.setVisibility(View.VISIBLE);
            holder.smallIcon.setVisibility(View.VISIBLE);
            holder.takeEffect.setVisibility(View.GONE);
        } else {
            holder.rlDel.setVisibility(View.GONE);
            holder.smallIcon.setVisibility(View.GONE);
            holder.takeEffect.setVisibility(View.VISIBLE);

        }

        //分别增加不同点击监听
        if (editing) {
            holder.rlDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editing) {
                        holder.swipeRoot.open();
                    }
                }
            });

            holder.mainSide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editing) {
                        listener.OnItemClick(position);
                    }
                }
            });
        } else {
            // Listeners are removed outside editing so that a recycled row bound earlier in edit
            // mode stops reacting to taps.
            holder.rlDel.setOnClickListener(null);
            holder.mainSide.setOnClickListener(null);
        }

        // This delete trigger is attached in both modes and reports the position captured at bind
        // time.
        holder.ll_hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnHandleDelete(position);
            }
        });
        String time;
        // getAlarmTime() must start with a two-digit hour in HH:mm form. The first five characters
        // are shown, and a shorter string or a non-numeric hour throws.
        if (a24HourFormat) {
            time = customAlarmBean.getAlarmTime().substring(0, 5);
            holder.alarmTimeSet.setVisibility(View.GONE);
        } else {
            //24时间转成12时间 am/pm
            String mhour = customAlarmBean.getAlarmTime().substring(0, 2);
            // Traced: 13:45 gives 01:45 pm and 00:10 gives 12:10 am. 12:30 stays 12:30 and is
            // marked pm, because the pm test below is hour > 11. 09:05 stays 09:05 am.
            if (Integer.valueOf(mhour) > 12) {//12点之后减12
                time = String.format("%02d", (Integer.valueOf(mhour) - 12)) + customAlarmBean.getAlarmTime().substring(2, 5);
            } else if (Integer.valueOf(mhour) == 0) {//小时为00时，加12
                time = String.format("%02d", (Integer.valueOf(mhour) + 12)) + customAlarmBean.getAlarmTime().substring(2, 5);
            } else {
                time = customAlarmBean.getAlarmTime().substring(0, 5);
            }
            if (Integer.valueOf(mhour) > 11) {//12小时之后 pm
                holder.alarmTimeSet.setText("pm");
                holder.alarmTimeSet.setVisibility(View.VISIBLE);
            } else {//12小时之前 am
                holder.alarmTimeSet.setText("am");
                holder.alarmTimeSet.setVisibility(View.VISIBLE);
            }
        }
        holder.alarmTime.setText(time);
        holder.alarmLabel.setText(customAlarmBean.getLabel());
        //闹钟重复 数据转换
        holder.alarmRepeat.setText(toRepeatText(customAlarmBean.getRepeat()));

        //闹钟状态
        int status = customAlarmBean.getStatus();
        // The old listener is cleared first so that setChecked below does not report a
        // programmatic change through a callback left from the position this holder showed before.
        holder.takeEffect.setOnCheckedChangeListener(null);
        if (status == 0) {
            holder.takeEffect.setChecked(false);
        } else {
            holder.takeEffect.setChecked(true);
        }
        // Only user toggles made after binding reach OnItemCheckedChanged. Status 0 means off and
        // any other value means on.
        holder.takeEffect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.OnItemCheckedChanged(position, isChecked);
            }
        });

    }

    /**
     * Builds the repeat label from a day string. Null or empty gives an empty label; otherwise
     * each digit 1 to 7 that is present adds that weekday's name.
     */
    private String toRepeatText(String repeatStr) {
        String repeat = "";
        if (repeatStr == null || repeatStr.isEmpty()) {
            return repeat;
        }
        // Only the length is checked, so any seven-character string counts as every day. Otherwise
        // names are added with no separator, in Monday-to-Sunday order whatever the input order,
        // and a repeated digit counts once; for example "51" gives Monday then Friday.
        if (repeatStr.length() == 7) {
            //每天
            repeat = context.getString(R.string.everyday);
        } else {
            //遍历加
            if (repeatStr.contains("1")) {
                //星期1
                repeat += context.getString(R.string.monday);
            }
            if (repeatStr.contains("2")) {
                //星期2
                repeat += context.getString(R.string.tuesday);
            }
            if (repeatStr.contains("3")) {
                //星期3
                repeat += context.getString(R.string.wednesday);
            }
            if (repeatStr.contains("4")) {
                //星期4
                repeat += context.getString(R.string.thursday);
            }
            if (repeatStr.contains("5")) {
                //星期5
                repeat += context.getString(R.string.friday);
            }
            if (repeatStr.contains("6")) {
                //星期6
                repeat += context.getString(R.string.saturday);
            }
            if (repeatStr.contains("7")) {
                //星期日
                repeat += context.getString(R.string.sunday);
            }
        }

        return repeat;
    }

    @Override
    public int getItemCount() {
        return customAlarmBeanList.size();
    }

    /**
     * Must be set before any tap or switch toggle, since every handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnHandleDelete(int position);

        void OnItemCheckedChanged(int position, boolean isChecked);
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Only stores the flag; rows already on screen keep their old mode until they are bound again.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isA24HourFormat() {
        return a24HourFormat;
    }

    /**
     * Like setEditing, this affects only rows bound after the call.
     */
    public void setA24HourFormat(boolean a24HourFormat) {
        this.a24HourFormat = a24HourFormat;
    }
}
