/*
 * Shows collected messages in a list, each row holding one CollectMessageBean's trimmed text, with
 * a checkbox icon shown in viewing (multi-select) mode. Taps and long presses on the row container
 * go to OnItemClickListener. The mode is checked when an event happens, so calling setViewing
 * changes where taps go even before rows are rebound. Checkbox visibility changes only when a row
 * is rebound.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.data.jsonodata.bean.CollectMessageBean;

import java.util.List;

/**
 * 收藏界面
 */
public class GenerateCollectListAdapter extends RecyclerView.Adapter<GenerateCollectListAdapter.MyViewHolder> {
    private Context mcontext;
    private List<CollectMessageBean> mCollectlist;
    private int resourceId;

    public GenerateCollectListAdapter(Context context, int res, List<CollectMessageBean> objects) {
        mcontext = context;
        mCollectlist = objects;
        resourceId = res;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(resourceId, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final CollectMessageBean collectMessageBean;
        collectMessageBean = mCollectlist.get(position);
        // INVISIBLE outside selection mode keeps the checkbox's space, so the text does not shift
        // when the mode changes.
        if (isViewing() == true) {
            if (collectMessageBean.isSelected()) {
                holder.iv_collect_select.setBackgroundResource(R.mipmap.checkbox_selected);
            } else {
                holder.iv_collect_select.setBackgroundResource(R.mipmap.checkbox_default);
            }
            holder.iv_collect_select.setVisibility(View.VISIBLE);
        } else {
            holder.iv_collect_select.setVisibility(View.INVISIBLE);
        }
        // getMsg() must not be null, because trim() is called on it directly.
        holder.tv_collect_message.setText(collectMessageBean.getMsg().trim());
        holder.rl_robot_talk_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is read at tap time: in selection mode a tap goes to OnItemSelectClick,
                // otherwise to OnItemClick.
                if (isViewing()) {
                    listener.OnItemSelectClick(position);
                } else {
                    listener.OnItemClick(position);
                }
            }
        });

        holder.rl_robot_talk_list.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Always returns true, so the long press is consumed even in selection mode, where
                // nothing is forwarded.
                if (!isViewing()) {
                    listener.OnItemLongClick(position);
                }
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mCollectlist.size();
    }

    private OnItemClickListener listener;
    private boolean viewing = false;

    public boolean isViewing() {
        return viewing;
    }

    public void setViewing(boolean viewing) {
        this.viewing = viewing;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_collect_message;    //收藏的文字
        public ImageView iv_collect_select;    //编辑时选择
        public RelativeLayout rl_robot_talk_list;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_collect_message = (TextView) itemView.findViewById(R.id.collect_message);
            iv_collect_select = (ImageView) itemView.findViewById(R.id.generate_collect_select);
            rl_robot_talk_list = (RelativeLayout) itemView.findViewById(R.id.robot_talk_list);
        }
    }

    /**
     * 弹出多选框所要显示的操作的监听
     */

    public interface OnItemClickListener {
        void OnItemSelectClick(int position);

        void OnItemClick(int position);

        void OnItemLongClick(int position);
    }


}
