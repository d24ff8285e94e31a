/*
 * Shows CustomAlarmVoiceBean entries as one text row each, with a marker image visible only on
 * entries whose isSelected() returns true. The adapter has no click handling or selection logic of
 * its own. Selection state comes only from the beans, so a marker change appears when its row is
 * bound again.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.data.jsonodata.bean.CustomAlarmVoiceBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmVoiceItemAdapter extends RecyclerView.Adapter<AlarmVoiceItemAdapter.MyViewHolder> {

    private Context context;

    private List<CustomAlarmVoiceBean> customAlarmVoiceBeanList = new ArrayList<CustomAlarmVoiceBean>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_item;
        public ImageView voiceSelect;
        public TextView alarmVoice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.swipe_root);
            voiceSelect = itemView.findViewById(R.id.alarm_voice_select);
            alarmVoice = itemView.findViewById(R.id.alarm_voice);

        }
    }

    public AlarmVoiceItemAdapter(Context context, List<CustomAlarmVoiceBean> objects) {
        this.context = context;
        // The given list is kept by reference and replaces the empty default, so its size drives
        // getItemCount.
        this.customAlarmVoiceBeanList = objects;
    }

    @Override
    public AlarmVoiceItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_alarm_voice_list, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CustomAlarmVoiceBean customAlarmVoiceBean = customAlarmVoiceBeanList.get(position);

        holder.alarmVoice.setText(customAlarmVoiceBean.getAlarmVoice());

        // Both branches set visibility, so a recycled row never keeps the marker of the entry it
        // showed before.
        if (customAlarmVoiceBean.isSelected()) {
            holder.voiceSelect.setVisibility(View.VISIBLE);
        } else {
            holder.voiceSelect.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return customAlarmVoiceBeanList.size();
    }

}
