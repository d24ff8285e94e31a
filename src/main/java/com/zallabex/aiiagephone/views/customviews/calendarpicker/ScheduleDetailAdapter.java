/*
 * Shows a day's schedule entries in a RecyclerView, one row per CalendarsEntity.DataBean. setData
 * replaces the list and refreshes the rows. onBindViewHolder turns each entry's start and end
 * times into a start label and a duration text, shows or hides the name, content and address
 * lines, and picks one indicator icon. Taps on a row or its delete button go through the holder's
 * onClick to the OnClickItemListener set with setListener, carrying the adapter position.
 */
package com.zallabex.aiiagephone.views.customviews.calendarpicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.common.utils.helpers.FormatterUtils;
import com.zallabex.data.jsonodata.bean.CalendarsEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleDetailAdapter extends RecyclerView.Adapter<ScheduleDetailAdapter.ScheduleItemViewHolder>{


    /**
     * The adapter's own list; setData refills it rather than keeping the caller's list.
     */
    private List<CalendarsEntity.DataBean> mDataBeanList = new ArrayList<>();
    private OnClickItemListener listener;
    private Context context;
    /**
     * Indicator icons by index: 0 for a named entry, 1 for one with a location, and 2 for an entry
     * whose year is "0".
     */
    private int[] indicateRes = {R.mipmap.name,R.mipmap.dizhi,R.mipmap.icon_schedule_anniversary};

    public ScheduleDetailAdapter(Context context){
        this.context = context;
    }

    /**
     * dataBeanList must not be null, or addAll throws after the old entries have already been
     * cleared.
     */
    public void setData(List<CalendarsEntity.DataBean> dataBeanList){
        mDataBeanList.clear();
        mDataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    public void setListener(OnClickItemListener listener){
        this.listener = listener;
    }

    @Override
    public ScheduleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_schedule_list,parent,false);
        return new ScheduleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleItemViewHolder holder, int position) {
        CalendarsEntity.DataBean dataBean = mDataBeanList.get(position);
        Date dateStart = FormatterUtils.parseDate("HH:mm:ss", dataBean.getTimestart());
        Date dateEnd = FormatterUtils.parseDate("HH:mm:ss", dataBean.getTimeend());
        StringBuilder timeIntervalStr = new StringBuilder();
        if (dateStart != null && dateEnd != null) {
            // Minutes between start and end, both parsed with the same HH:mm:ss pattern. For
            // example, 09:00:00 to 10:30:00 gives 90 minutes, written as "1小时30分钟", while 45
            // minutes gives only "45分钟" because the hour part is skipped when it is zero.
            int timeInterval = (int) ((dateEnd.getTime() - dateStart.getTime()) / 1000 / 60);
            if (timeInterval / 60 != 0) {
                timeIntervalStr.append(String.valueOf(timeInterval / 60)).append("小时");
            }
            timeIntervalStr.append(String.valueOf(timeInterval % 60)).append("分钟");
        }
        holder.rlList1.setVisibility(View.VISIBLE);
        String timeStr = FormatterUtils.formatDate("HH:mm",dateStart);
        holder.tvTime1.setText(timeStr.toLowerCase());
        // -1 means no icon, and each later matching check below overwrites the choice, so year "0"
        // beats a location, which beats a name.
        int indicateImgRes = -1;
        // Every branch sets both the text and the visibility because a recycled holder keeps
        // whatever the previous row set.
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            holder.tvItemContent1.setText(dataBean.getContent());
            holder.tvItemContent1.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemContent1.setText("");
            holder.tvItemContent1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getName())) {
            holder.tvItemName1.setText(dataBean.getName());
            holder.tvItemName1.setVisibility(View.VISIBLE);
            indicateImgRes = indicateRes[0];
        } else {
            holder.tvItemName1.setText("");
            holder.tvItemName1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getLocate())) {
            holder.tvItemAddress1.setText(dataBean.getLocate());
            holder.tvItemAddress1.setVisibility(View.VISIBLE);
            indicateImgRes = indicateRes[1];
        } else {
            holder.tvItemAddress1.setText("");
            holder.tvItemAddress1.setVisibility(View.GONE);
        }
        holder.tvTimeInterval1.setText(timeIntervalStr);
        if ("0".equals(dataBean.getYear())) {
            indicateImgRes = indicateRes[2];
        }
        // -1 hides the icon rather than being passed to setImageResource.
        if (indicateImgRes == -1) {
            holder.ivScheduleIcon1.setVisibility(View.GONE);
        } else {
            holder.ivScheduleIcon1.setImageResource(indicateImgRes);
            holder.ivScheduleIcon1.setVisibility(View.VISIBLE);
        }
        // The second divider appears only when both the content and the name are shown.
        if (!TextUtils.isEmpty(dataBean.getContent()) && !TextUtils.isEmpty(dataBean.getName())) {
            holder.ivListLine2.setVisibility(View.VISIBLE);
        } else {
            holder.ivListLine2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataBeanList.size();
    }

    class ScheduleItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime1;
        @BindView(R.id.tv_time_interval)
        TextView tvTimeInterval1;
        @BindView(R.id.iv_list_line_1)
        ImageView ivListLine1;
        @BindView(R.id.iv_list_line_2)
        ImageView ivListLine2;
        @BindView(R.id.iv_schedule_icon)
        ImageView ivScheduleIcon1;
        @BindView(R.id.tv_item_name)
        TextView tvItemName1;
        @BindView(R.id.tv_item_content)
        TextView tvItemContent1;
        @BindView(R.id.tv_item_address)
        TextView tvItemAddress1;
        @BindView(R.id.rl_list)
        RelativeLayout rlList1;
        @BindView(R.id.main)
        LinearLayout main;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;

        public ScheduleItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the @OnClick handler through the matching
            // ViewBinder.
            ButterKnife.bind(this,itemView);
        }

        /**
         * getAdapterPosition gives the row's current index in mDataBeanList, or
         * RecyclerView.NO_POSITION while a data change has not yet been laid out.
         */
        @OnClick({R.id.main,R.id.btn_delete})
        public void onClick(View view){
            switch (view.getId()){
                case R.id.main:
                    // With no listener set, the tap is ignored.
                    if (listener!=null){
                        listener.clickItem(getAdapterPosition());
                    }
                    break;
                case R.id.btn_delete:
                    if (listener!=null){
                        listener.clickDeleteIcon(getAdapterPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives row and delete taps, and each position indexes the list last passed to setData.
     */
    public interface OnClickItemListener{
        void clickItem(int position);
        void clickDeleteIcon(int position);
    }
}
