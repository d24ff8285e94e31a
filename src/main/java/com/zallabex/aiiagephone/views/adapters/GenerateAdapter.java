/*
 * Renders a conversation in which each RemoteTalkEntity becomes either a user bubble or a robot
 * bubble, chosen by comparing the entity's id with the user id passed to the constructor. Both
 * bubble groups sit in the one inflated layout, and binding shows one group and hides the other.
 * The viewing flag switches rows into multi-select: a checkbox icon reflects each entity's
 * selected state, and taps anywhere on the row go to OnItemClick. Outside that mode, the message
 * view itself reports taps and long presses. User rows also show a send-state indicator, and both
 * kinds of row load portraits with Glide or fall back to a default image.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.data.jsonodata.bean.RemoteTalkEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 通讯
 */
public class GenerateAdapter extends RecyclerView.Adapter<GenerateAdapter.MyViewHolder> {
    /**
     * Reads mMemberlist directly, so the list given to the constructor or setData must not be
     * null.
     */
    @Override
    public int getItemCount() {
        return mMemberlist.size();
    }


    /**
     * Holds the user views and the robot views of one row, so a recycled holder can switch between
     * the two kinds on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_user_portrait;
        public ImageView iv_failed;        //发送失败标识,点击再次发送
        public RelativeLayout user_list;
        public RelativeLayout robot_list;
        public TextView tv_user_message;
        public ImageView iv_robot_portrait;
        public RelativeLayout rl_robot_message;
        public TextView tv_robot_message;
        public ImageView iv_generate_select_user; //多选模式下选中图标,用户
        public ImageView iv_generate_select_robot; //多选模式下选中图标,机器人


        public MyViewHolder(View itemView) {
            super(itemView);
            user_list = (RelativeLayout) itemView.findViewById(R.id.user_talk_list);
            robot_list = (RelativeLayout) itemView.findViewById(R.id.robot_talk_list);
            iv_user_portrait = (ImageView) itemView.findViewById(R.id.user_portrait);
            tv_user_message = (TextView) itemView.findViewById(R.id.user_message);
            iv_robot_portrait = (ImageView) itemView.findViewById(R.id.robot_portrait);
            rl_robot_message = (RelativeLayout) itemView.findViewById(R.id.rl_robot_message);
            tv_robot_message = (TextView) itemView.findViewById(R.id.robot_message);
            iv_failed = (ImageView) itemView.findViewById(R.id.failed);
            iv_generate_select_user = (ImageView) itemView.findViewById(R.id.generate_user_select);
            iv_generate_select_robot = (ImageView) itemView.findViewById(R.id.generate_robot_select);
        }
    }

    private OnItemClickListener listener;
    private boolean viewing = false;

    /**
     * Swaps only the list reference; the list redraws after the caller notifies the adapter.
     */
    public void setData(List<RemoteTalkEntity> memberlist) { //更新数据源
        mMemberlist = memberlist;
    }

    /**
     * Only stores the mode; checkboxes and click targets change when rows are rebound.
     */
    public void setViewing(boolean mode) {
        viewing = mode;
    }

    public boolean isViewing() {
        return viewing;
    }



    private List<RemoteTalkEntity> mMemberlist; //储存多个RemoteTalkEntity存放数据对列
    private Context mcontext;
    private String id;     //用户的ID,消息id与之相同则显示为用户消息
    /**
     * Layout inflated for every row; it must contain all the user and robot views that
     * MyViewHolder looks up.
     */
    private int resourceId;

    public GenerateAdapter(Context context, int res, List<RemoteTalkEntity> objects, String ID) {
        mcontext = context;
        mMemberlist = objects;
        resourceId = res;
        id = ID;
    }

    //复用viewHolder
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets RecyclerView layout params
        // without being added to the parent here.
        View view = LayoutInflater.from(mcontext).inflate(resourceId, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) { //构造viewHolder中的控件值,

        final RemoteTalkEntity remoteTalkEntity;

        remoteTalkEntity = mMemberlist.get(position);


        // getId() must not be null; a match with id makes this a user row, and any other id makes
        // it a robot row.
        if (remoteTalkEntity.getId().equals(id)) {      //消息id与用户id相同,就显示用户界面
            holder.user_list.setVisibility(View.VISIBLE);
            holder.robot_list.setVisibility(View.GONE);
            holder.tv_user_message.setText(remoteTalkEntity.getMessage());
            // In multi-select, the message view loses its listeners and the whole row reports taps
            // instead; each branch clears the other branch's listeners because holders are reused.
            if (isViewing() == true) {
                if (remoteTalkEntity.isSelected()) {
                    holder.iv_generate_select_user.setBackgroundResource(R.mipmap.checkbox_selected);
                } else {
                    holder.iv_generate_select_user.setBackgroundResource(R.mipmap.checkbox_default);
                }
                holder.iv_generate_select_user.setVisibility(View.VISIBLE);
                holder.tv_user_message.setOnClickListener(null);
                holder.tv_user_message.setOnLongClickListener(null);       //多选模式,控件事件全部注销
                holder.user_list.setOnClickListener(new View.OnClickListener() {            //资源复用,重新赋值监听事件
                    @Override
                    public void onClick(View view) {            //直接在其实位置绑定监听事件
                        listener.OnItemClick(position);
                    }
                });
            } else {
                // INVISIBLE, unlike GONE on the robot side, keeps the checkbox's space in the
                // layout.
                holder.iv_generate_select_user.setVisibility(View.INVISIBLE);
                holder.user_list.setOnClickListener(null);      //注意适配器复用
                holder.tv_user_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {            //直接在其实位置绑定监听事件
                        listener.OnMessageClick(position);
                    }
                });
                holder.tv_user_message.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Returning true consumes the long press, so no click follows it.
                        listener.OnMessageLongClick(position);
                        return true;
                    }
                });
            }


            // The rotate animation is loaded on every user-row bind but only started for send
            // state 2.
            Animation operatingAnim = AnimationUtils.loadAnimation(mcontext, R.anim.rotate);
            // State 2 shows a spinning refresh icon with no tap action, state 1 shows a still
            // failure icon that reports OnFailedClick, and state 0 hides the icon.
            if (remoteTalkEntity.getSendState() == 2) {
                holder.iv_failed.setBackgroundResource(R.mipmap.upload_refresh_img);
                holder.iv_failed.startAnimation(operatingAnim);
                holder.iv_failed.setVisibility(View.VISIBLE);
                holder.iv_failed.setOnClickListener(null);
            } else if (remoteTalkEntity.getSendState() == 1) {

                // Stops any spin left over from a recycled row that was in state 2.
                holder.iv_failed.clearAnimation();
                holder.iv_failed.setBackgroundResource(R.mipmap.sendfaied_btn);
                holder.iv_failed.setVisibility(View.VISIBLE);
                holder.iv_failed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnFailedClick(position);
                    }
                });
            } else if (remoteTalkEntity.getSendState() == 0) {
                holder.iv_failed.setVisibility(View.GONE);
                holder.iv_failed.clearAnimation();
            }
            // Cancels any Glide load still pending for this recycled view and clears its image, so
            // an earlier row's portrait cannot show up here.
            Glide.clear(holder.iv_user_portrait);
            holder.iv_user_portrait.setImageDrawable(null);
            // Null and empty portraits both fall back to the default image, which is set as the
            // background because the image drawable was cleared above.
            if (remoteTalkEntity.getPortrait() == null) {
                holder.iv_user_portrait.setBackgroundResource(R.mipmap.mtouxiang_030_2);
            } else if (remoteTalkEntity.getPortrait().isEmpty()) {
                holder.iv_user_portrait.setBackgroundResource(R.mipmap.mtouxiang_030_2);
            } else {
                // DiskCacheStrategy.NONE keeps portraits out of Glide's disk cache while memory
                // caching stays on; the placeholder and error images are the same default.
                Glide.with(mcontext)
                        .load(remoteTalkEntity.getPortrait())
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.mtouxiang_030_2)
                        .error(R.mipmap.mtouxiang_030_2)
                        .into(holder.iv_user_portrait);
            }

        } else {

            holder.user_list.setVisibility(View.GONE);
            holder.robot_list.setVisibility(View.VISIBLE);
            holder.tv_robot_message.setText(remoteTalkEntity.getMessage());

            // Applies the same reset as for the user portrait, with the robot default image as the
            // fallback.
            Glide.clear(holder.iv_robot_portrait);
            holder.iv_robot_portrait.setImageDrawable(null);
            if (remoteTalkEntity.getPortrait() == null) { //机器人头像
                holder.iv_robot_portrait.setBackgroundResource(R.mipmap.head_);
            } else if (remoteTalkEntity.getPortrait().isEmpty()) {
                holder.iv_robot_portrait.setBackgroundResource(R.mipmap.head_);
            } else {
                Glide.with(mcontext)
                        .load(remoteTalkEntity.getPortrait())
                        .diskCacheStrategy(DiskCacheStrategy.NONE) // 设置硬盘缓存
                        .skipMemoryCache(false)
                        .placeholder(R.mipmap.head_)
                        .error(R.mipmap.head_)
                        .into(holder.iv_robot_portrait);
            }

            // Mirrors the user-side selection logic, but it detaches rl_robot_message rather than
            // the text view itself.
            if (isViewing() == true) {
                if (remoteTalkEntity.isSelected()) {
                    holder.iv_generate_select_robot.setBackgroundResource(R.mipmap.checkbox_selected);
                } else {
                    holder.iv_generate_select_robot.setBackgroundResource(R.mipmap.checkbox_default);
                }
                holder.iv_generate_select_robot.setVisibility(View.VISIBLE);
                holder.rl_robot_message.setOnClickListener(null);
                holder.rl_robot_message.setOnLongClickListener(null);       //多选模式,控件事件全部注销

                holder.robot_list.setOnClickListener(new View.OnClickListener() {            //资源复用,重新赋值监听事件
                    @Override
                    public void onClick(View view) {            //直接在其实位置绑定监听事件
                        listener.OnItemClick(position);
                    }
                });
            } else {
                holder.iv_generate_select_robot.setVisibility(View.GONE);
                holder.robot_list.setOnClickListener(null);
                holder.rl_robot_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {            //直接在其实位置绑定监听事件
                        listener.OnMessageClick(position);
                    }
                });
                holder.rl_robot_message.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        listener.OnMessageLongClick(position);
                        return true;
                    }
                });
            }


        }
    }


    /**
     * Must be called before any tap or long press, because every handler calls listener directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * 弹出多选框所要显示的操作的监听
     */
    public interface OnItemClickListener {
        /**
         * Reported only from the failure icon of a user row in send state 1.
         */
        void OnFailedClick(int position);

        /**
         * Fires only in multi-select mode, from a tap on the whole row.
         */
        void OnItemClick(int position);    //不进入编辑模式点击

        void OnMessageClick(int position);   //消息

        void OnMessageLongClick(int position); //长按可点击
    }


}
