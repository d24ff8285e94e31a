/*
 * Lists robots in a RecyclerView with a row layout chosen by the caller, showing each robot's name
 * and avatar. The list is held by reference, so the row count follows its current size. Tapping a
 * row opens RobotManagerViewActivity with that robot's bean in the extras. The layout must contain
 * the robot_list_avatar, robot_list_name and rl_robot_list views that the holder looks up.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.activity.RobotManagerViewActivity;
import com.zallabex.aiiagephone.widgets.RoundImageView;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class RobotManageAdapter extends RecyclerView.Adapter<RobotManageAdapter.MyViewHolder> {

    private List<RobotInfoBean> robotInfoBeanList;
    private Context context;
    private int resourceId;

    public RobotManageAdapter(Context context, int resourceId, List<RobotInfoBean> list) {
        this.context = context;
        this.resourceId = resourceId;
        this.robotInfoBeanList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(resourceId, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final RobotInfoBean robotInfo = robotInfoBeanList.get(position);
        holder.tv_robotName.setText(robotInfo.getRobotname());
        // Rows are recycled, so any Glide load still pending for this view's previous robot is
        // cancelled, and its old image is removed before the new one is chosen.
        Glide.clear(holder.iv_robotAvatar);
        holder.iv_robotAvatar.setImageDrawable(null);
        // A null or empty portrait URL gets head_ as a background image, with no network request.
        if (robotInfo.getPortrait() == null) {
            holder.iv_robotAvatar.setBackgroundResource(R.mipmap.head_);
        } else if (robotInfo.getPortrait().isEmpty()) {
            holder.iv_robotAvatar.setBackgroundResource(R.mipmap.head_);
        } else {
            // Both the memory and disk caches are skipped, so each bind fetches the portrait again
            // and a changed image at the same URL shows up. head_ covers both loading and failure.
            Glide.with(context)
                    .load(robotInfo.getPortrait())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.head_)
                    .error(R.mipmap.head_).into(holder.iv_robotAvatar);
        }
        holder.rl_robot_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RobotManagerViewActivity.class);
                Bundle bundle = new Bundle();
                // The bean is stored as a Serializable under the key ROBOT_INFO.
                bundle.putSerializable("ROBOT_INFO", robotInfo);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The held list is read on every call, so changes the caller makes to it count once the
        // adapter is notified.
        return robotInfoBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView iv_robotAvatar;
        public TextView tv_robotName;
        public RelativeLayout rl_robot_list;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_robotAvatar = (RoundImageView) itemView.findViewById(R.id.robot_list_avatar);
            tv_robotName = (TextView) itemView.findViewById(R.id.robot_list_name);
            rl_robot_list = (RelativeLayout) itemView.findViewById(R.id.rl_robot_list);
        }
    }

}
