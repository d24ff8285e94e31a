/*
 * Feeds a RecyclerView with a conversation, drawing each RemoteTalkEntity as either a user bubble
 * or a robot bubble within the same inflated row layout. onBindViewHolder makes the choice by
 * comparing the entity's id with the user id passed to the constructor, then shows one half of the
 * row and hides the other. A shared viewing flag switches every row between two modes. In
 * selection mode a checkbox reflects isSelected and the whole row reports OnItemClick; in normal
 * mode the message itself reports clicks and long clicks. All taps go to the single
 * OnItemClickListener, which has to be set before rows are touched.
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

public class StoryControlAdapter extends RecyclerView.Adapter<StoryControlAdapter.MyViewHolder>{
    private Context mcontext;
    private List<RemoteTalkEntity> mMemberlist;
    private int resourceId;
    /**
     * User id that marks a message as the user's own. It is compared with equals against each
     * entity's getId(), so entity ids must not be null.
     */
    private String id;
    private boolean viewing = false;
    private OnItemClickListener listener;
    public StoryControlAdapter(Context context, int rid, List<RemoteTalkEntity> objects,String user_id){
        mcontext = context;
        mMemberlist = objects;
        resourceId = rid;
        id = user_id;
    }

    /**
     * Swaps the backing list without notifying RecyclerView. Rows already drawn keep their old
     * content until the caller makes a notify call that rebinds them.
     */
    public void setData(List<RemoteTalkEntity> newMemberlist) {
        this.mMemberlist = newMemberlist;
    }

    /**
     * Like setData, this affects only later binds; rows already on screen change mode when they
     * are rebound.
     */
    public void setViewing(boolean viewing) {
        this.viewing = viewing;
    }

    public boolean isViewing() {
        return viewing;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout user_list;
        public RelativeLayout robot_list;
        public ImageView iv_user_portrait;
        public TextView tv_user_message;
        public ImageView iv_failed;
        public ImageView iv_generate_select_user;
        public ImageView iv_generate_select_robot;
        public RelativeLayout rl_robot_message;
        public ImageView iv_robot_portrait;
        public TextView tv_robot_message;
        public MyViewHolder(View itemView) {
            super(itemView);
            user_list = (RelativeLayout)itemView.findViewById(R.id.user_talk_list);
            robot_list = (RelativeLayout)itemView.findViewById(R.id.robot_talk_list);
            iv_user_portrait = (ImageView)itemView.findViewById(R.id.user_portrait);
            tv_user_message = (TextView)itemView.findViewById(R.id.user_message);
            rl_robot_message = (RelativeLayout)itemView.findViewById(R.id.rl_robot_message);
            iv_robot_portrait = (ImageView)itemView.findViewById(R.id.robot_portrait);
            tv_robot_message = (TextView)itemView.findViewById(R.id.robot_message);
            iv_failed = (ImageView)itemView.findViewById(R.id.failed);
            iv_generate_select_user = (ImageView) itemView.findViewById(R.id.generate_user_select);
            iv_generate_select_robot = (ImageView) itemView.findViewById(R.id.generate_robot_select);

        }

    }

    /** the method execute when create RecycleViewHolder*/
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(resourceId,parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /** the method execute when load RecycleViewHolder*/
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        RemoteTalkEntity remoteTalkEntity = mMemberlist.get(position);
        // Example: with user_id "42", an entity whose getId() is "42" fills user_talk_list, and
        // any other id fills robot_talk_list.
        if(remoteTalkEntity.getId().equals(id)){
            holder.user_list.setVisibility(View.VISIBLE);
            holder.robot_list.setVisibility(View.GONE);

            holder.tv_user_message.setText(remoteTalkEntity.getMessage());

            if (isViewing()) {
                if(remoteTalkEntity.isSelected()) {
                    holder.iv_generate_select_user.setBackgroundResource(R.mipmap.checkbox_selected);
                }else {
                    holder.iv_generate_select_user.setBackgroundResource(R.mipmap.checkbox_default);
                }
                holder.iv_generate_select_user.setVisibility(View.VISIBLE);
                // The other mode's listeners are removed explicitly because this holder may last
                // have been bound in normal mode; otherwise a message tap would still fire
                // OnMessageClick while selecting.
                holder.tv_user_message.setOnClickListener(null);
                holder.tv_user_message.setOnLongClickListener(null);
                holder.user_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnItemClick(position);
                    }
                });
            } else {
                // INVISIBLE keeps the checkbox's space in the user row, whereas the robot branch
                // uses GONE.
                holder.iv_generate_select_user.setVisibility(View.INVISIBLE);
                holder.user_list.setOnClickListener(null);
                holder.tv_user_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnMessageClick(position);
                    }
                });
                holder.tv_user_message.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        listener.OnMessageLongClick(position);
                        // Returning true consumes the long press, so it is not also delivered as a
                        // click on the message.
                        return true;
                    }
                });
            }

            // send state: 2 = sending, 1 = failed, 0 = sent
            Animation rotateAnimation = AnimationUtils.loadAnimation(mcontext,R.anim.rotate);
            // A sending message shows a spinning refresh icon that ignores taps. A failed one
            // stops the spin and offers a retry through OnFailedClick. A sent one hides the icon,
            // and clearAnimation stops a rotation left over from a recycled row.
            if(remoteTalkEntity.getSendState() == 2){
                holder.iv_failed.setBackgroundResource(R.mipmap.upload_refresh_img);
                holder.iv_failed.startAnimation(rotateAnimation);
                holder.iv_failed.setVisibility(View.VISIBLE);
                holder.iv_failed.setOnClickListener(null);
            }else if(remoteTalkEntity.getSendState() == 1){
                holder.iv_failed.clearAnimation();
                holder.iv_failed.setBackgroundResource(R.mipmap.sendfaied_btn);
                holder.iv_failed.setVisibility(View.VISIBLE);
                holder.iv_failed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnFailedClick(position);
                    }
                });
            }else if(remoteTalkEntity.getSendState() == 0){
                holder.iv_failed.setVisibility(View.GONE);
                holder.iv_failed.clearAnimation();
            }

            // Glide.clear cancels any load still pending for this reused view, and the drawable is
            // reset, so a portrait requested for an earlier row cannot land on this one.
            Glide.clear(holder.iv_user_portrait);
            holder.iv_user_portrait.setImageDrawable(null);
            // A null portrait and an empty one both fall back to the default avatar background.
            // Only a non-empty string is loaded, with that same avatar used as the placeholder and
            // as the error image.
            if (remoteTalkEntity.getPortrait() == null ) {
                holder.iv_user_portrait.setBackgroundResource(R.mipmap.mtouxiang_030_2);
            }else {
                if (remoteTalkEntity.getPortrait().isEmpty()) {
                    holder.iv_user_portrait.setBackgroundResource(R.mipmap.mtouxiang_030_2);
                }else {
                    // DiskCacheStrategy.NONE makes each bind fetch the portrait again instead of
                    // reusing a disk copy, while the memory cache stays enabled.
                    Glide.with(mcontext)
                            .load(remoteTalkEntity.getPortrait())
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.mipmap.mtouxiang_030_2)
                            .error(R.mipmap.mtouxiang_030_2)
                            .into(holder.iv_user_portrait);
                }
            }
        }else{
            // The robot branch mirrors the user branch, but it has no send-state icon and uses
            // head_ as its default portrait.
            holder.user_list.setVisibility(View.GONE);
            holder.robot_list.setVisibility(View.VISIBLE);

            holder.tv_robot_message.setText(remoteTalkEntity.getMessage());

            Glide.clear(holder.iv_robot_portrait);
            holder.iv_robot_portrait.setImageDrawable(null);
            if (remoteTalkEntity.getPortrait() == null ) {
                holder.iv_robot_portrait.setBackgroundResource(R.mipmap.head_);
            }else {
                if (remoteTalkEntity.getPortrait().isEmpty()) {
                    holder.iv_robot_portrait.setBackgroundResource(R.mipmap.head_);
                }else {
                    Glide.with(mcontext)
                            .load(remoteTalkEntity.getPortrait())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .placeholder(R.mipmap.head_)
                            .error(R.mipmap.head_)
                            .into(holder.iv_robot_portrait);
                }
            }

            if (isViewing()) {
                if(remoteTalkEntity.isSelected()) {
                    holder.iv_generate_select_robot.setBackgroundResource(R.mipmap.checkbox_selected);
                }else {
                    holder.iv_generate_select_robot.setBackgroundResource(R.mipmap.checkbox_default);
                }
                holder.iv_generate_select_robot.setVisibility(View.VISIBLE);
                // Here the listeners sit on rl_robot_message, the bubble container, rather than on
                // the text view as in the user branch.
                holder.rl_robot_message.setOnClickListener(null);
                holder.rl_robot_message.setOnLongClickListener(null);
                holder.robot_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnItemClick(position);
                    }
                });
            } else {
                holder.iv_generate_select_robot.setVisibility(View.GONE);
                holder.robot_list.setOnClickListener(null);
                holder.rl_robot_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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

    @Override
    public int getItemCount() {
        // Counts whichever list was last passed to the constructor or to setData.
        return mMemberlist.size();
    }

    /**
     * Every callback receives the position captured at bind time. OnItemClick fires only in
     * viewing mode, OnMessageClick and OnMessageLongClick only outside it, and OnFailedClick only
     * for a user message with send state 1.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
        void OnFailedClick(int position);
        void OnMessageClick(int position);
        void OnMessageLongClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        listener = onItemClickListener;
    }
}
