/*
 * Shows a chat-style list of RemoteTalkEntity messages in a RecyclerView. Each row is drawn as
 * either the user's bubble or the other party's bubble, chosen by whether the entity id equals the
 * phone string given to the constructor. Every row inflates one layout that holds both halves, and
 * onBindViewHolder hides one half and fills the other. A shared viewing flag switches rows between
 * two modes. In selection mode, tapping the whole half reports OnItemClick and a checkbox mirrors
 * isSelected; in normal mode, the message area reports taps and long presses, and user rows also
 * report taps on their send-state icon.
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

public class MusicControlAdapter extends RecyclerView.Adapter<MusicControlAdapter.MyViewHolder> {
    private List<RemoteTalkEntity> mMemberlist;
    private Context mcontext;
    /**
     * Layout inflated for every row; it must contain every id that MyViewHolder looks up, for both
     * the user half and the other half.
     */
    private int resourceId;
    private OnItemClickListener listener;
    /**
     * Read only while binding, so after setViewing the caller has to rebind rows before the
     * checkboxes and listeners change.
     */
    private boolean viewing = false;
    /**
     * Phone number compared against each entity id to decide which half a row uses.
     */
    private String id;

    public MusicControlAdapter(Context context, int textViewResourceId, List<RemoteTalkEntity> objects,String phone) {
        mcontext = context;
        mMemberlist = objects;
        resourceId = textViewResourceId;
        this.id = phone;
    }
    /**
     * Only swaps the list reference and does not notify the RecyclerView, so the caller must
     * trigger a rebind.
     */
    public void setData(List<RemoteTalkEntity> newMemberlist) {
        mMemberlist = newMemberlist;
    }

    public void setViewing(boolean isViewing) {
        viewing = isViewing;
    }

    public boolean isViewing() {
        return viewing;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mcontext).inflate(resourceId, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        RemoteTalkEntity remoteTalkEntity = mMemberlist.get(position);
        // getId() must be non-null here, since equals is called on it.
        if (remoteTalkEntity.getId().equals(id)) {           //当id为用户的号码时
            holder.user_list.setVisibility(View.VISIBLE);
            holder.robot_list.setVisibility(View.GONE);
            holder.tv_user_message.setText(remoteTalkEntity.getMessage());
            // Rows are recycled, so each mode explicitly sets or clears the listeners of the other
            // mode; otherwise a row bound earlier in normal mode would keep its message tap
            // handlers in selection mode.
            if (isViewing()) {
                if (remoteTalkEntity.isSelected()) {
                    holder.iv_generate_select_user.setBackgroundResource(R.mipmap.checkbox_selected);
                } else {
                    holder.iv_generate_select_user.setBackgroundResource(R.mipmap.checkbox_default);
                }
                holder.iv_generate_select_user.setVisibility(View.VISIBLE);
                holder.tv_user_message.setOnClickListener(null);
                holder.tv_user_message.setOnLongClickListener(null);
                holder.user_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured at bind time, so callbacks report the index the
                        // row had when it was last bound.
                        listener.OnItemClick(position);
                    }
                });
            } else {
                holder.iv_generate_select_user.setVisibility(View.INVISIBLE);
                holder.user_list.setOnClickListener(null);
                holder.tv_user_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnMessageClick(position);
                    }
                });
                holder.tv_user_message.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        listener.OnMessageLongClick(position);
                        // Returning true consumes the long press so a normal click does not also
                        // fire.
                        return true;
                    }
                });
            }

            // A fresh rotation is loaded on every bind but is started only for send state 2.
            Animation animation = AnimationUtils.loadAnimation(mcontext, R.anim.rotate);
            // Send state 2 shows a spinning refresh icon with no click handler, 1 shows the failed
            // icon that reports OnFailedClick, and 0 hides the icon and stops any spin left from a
            // previous bind.
            if (remoteTalkEntity.getSendState() == 2) {
                holder.iv_failed.setOnClickListener(null);
                holder.iv_failed.setBackgroundResource(R.mipmap.upload_refresh_img);
                holder.iv_failed.startAnimation(animation);
                holder.iv_failed.setVisibility(View.VISIBLE);
            } else if(remoteTalkEntity.getSendState() == 1){
                holder.iv_failed.clearAnimation();
                holder.iv_failed.setBackgroundResource(R.mipmap.sendfaied_btn);
                holder.iv_failed.setVisibility(View.VISIBLE);
                holder.iv_failed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnFailedClick(position);
                    }
                });
            }else if(remoteTalkEntity.getSendState() == 0){
                holder.iv_failed.setVisibility(View.GONE);
                holder.iv_failed.clearAnimation();
            }
            // Cancels any pending Glide load started for the entity this recycled view showed
            // before, so the old picture cannot arrive after the new one; blanking the drawable
            // hides the old image meanwhile.
            Glide.clear(holder.iv_user_portrait);
            holder.iv_user_portrait.setImageDrawable(null);
            // Both a null and an empty portrait fall back to the default avatar, set as a
            // background.
            if (remoteTalkEntity.getPortrait() == null) {
                holder.iv_user_portrait.setBackgroundResource(R.mipmap.mtouxiang_030_2);
            } else if (remoteTalkEntity.getPortrait().isEmpty()) {
                holder.iv_user_portrait.setBackgroundResource(R.mipmap.mtouxiang_030_2);
            } else {

                  // With DiskCacheStrategy.NONE the portrait is not cached on disk, though the
                  // memory cache stays in use; the placeholder and the error image are both the
                  // default avatar.
                  Glide.with(mcontext).load(remoteTalkEntity.getPortrait()).
                            skipMemoryCache(false).
                            diskCacheStrategy(DiskCacheStrategy.NONE).
                            placeholder(R.mipmap.mtouxiang_030_2).
                            error(R.mipmap.mtouxiang_030_2).
                            into(holder.iv_user_portrait);


            }
        } else {

            // This branch mirrors the user branch with a different default avatar and no
            // send-state icon.
            holder.user_list.setVisibility(View.GONE);
            holder.robot_list.setVisibility(View.VISIBLE);
            holder.tv_robot_message.setText(remoteTalkEntity.getMessage());
            Glide.clear(holder.iv_robot_portrait);
            holder.iv_robot_portrait.setImageDrawable(null);
            if (remoteTalkEntity.getPortrait() == null) {
                holder.iv_robot_portrait.setBackgroundResource(R.mipmap.head_);
            } else if (remoteTalkEntity.getPortrait().isEmpty()) {
                holder.iv_robot_portrait.setBackgroundResource(R.mipmap.head_);
            } else {

                    Glide.with(mcontext).load(remoteTalkEntity.getPortrait()).
                            diskCacheStrategy(DiskCacheStrategy.NONE).
                            skipMemoryCache(false).
                            placeholder(R.mipmap.head_).
                            error(R.mipmap.head_).
                            into(holder.iv_robot_portrait);



            }

            if (isViewing()) {
                if (remoteTalkEntity.isSelected()) {
                    holder.iv_generate_select_robot.setBackgroundResource(R.mipmap.checkbox_selected);
                } else {
                    holder.iv_generate_select_robot.setBackgroundResource(R.mipmap.checkbox_default);
                }
                holder.iv_generate_select_robot.setVisibility(View.VISIBLE);
                holder.rl_robot_message.setOnClickListener(null);
                holder.rl_robot_message.setOnLongClickListener(null);
                holder.robot_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(position);
                    }
                });
            } else {
                // GONE here collapses the checkbox's space, whereas the user side uses INVISIBLE,
                // which keeps its space.
                holder.iv_generate_select_robot.setVisibility(View.GONE);
                holder.robot_list.setOnClickListener(null);
                holder.rl_robot_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnMessageClick(position);
                    }
                });
                holder.rl_robot_message.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        listener.OnMessageLongClick(position);
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it without a check.
        return mMemberlist.size();
    }

    /**
     * Must be called before any row is tapped, because the click handlers call the listener
     * without checking it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void OnMessageClick(int position);

        void OnFailedClick(int position);

        void OnMessageLongClick(int position);

        void OnItemClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_user_portrait, iv_failed, iv_robot_portrait, iv_generate_select_robot, iv_generate_select_user;
        public RelativeLayout user_list, robot_list, rl_robot_message;
        public TextView tv_user_message, tv_robot_message;

        /**
         * Looks up both halves once so each bind can toggle between them without searching the
         * view tree again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            user_list = (RelativeLayout) itemView.findViewById(R.id.user_talk_list);
            robot_list = (RelativeLayout) itemView.findViewById(R.id.robot_talk_list);

            iv_user_portrait = (ImageView) itemView.findViewById(R.id.user_portrait);
            tv_user_message = (TextView) itemView.findViewById(R.id.user_message);
            rl_robot_message = (RelativeLayout) itemView.findViewById(R.id.rl_robot_message);
            iv_robot_portrait = (ImageView) itemView.findViewById(R.id.robot_portrait);
            tv_robot_message = (TextView) itemView.findViewById(R.id.robot_message);
            iv_failed = (ImageView) itemView.findViewById(R.id.failed);
            iv_generate_select_user = (ImageView) itemView.findViewById(R.id.generate_user_select);
            iv_generate_select_robot = (ImageView) itemView.findViewById(R.id.generate_robot_select);
        }

    }
}
