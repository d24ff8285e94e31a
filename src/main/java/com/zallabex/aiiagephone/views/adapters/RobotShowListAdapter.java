/*
 * Shows robot entries as rows, each with an ID label and a checkbox image that reflects the
 * entry's selected flag. A delete icon shows on every row while deleteState is true. Selection
 * lives in the entities and delete mode in this adapter's flag. setDeleteState does not notify, so
 * the caller must refresh the list after changing it. Taps report the row position to the
 * listener, which must be set before any tap.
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
import com.zallabex.data.jsonodata.bean.RobotShowEntity;

import java.util.ArrayList;
import java.util.List;

public class RobotShowListAdapter extends RecyclerView.Adapter<RobotShowListAdapter.MyViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's, which is then kept by reference.
     * That list must not be null, since getItemCount reads its size.
     */
    private List<RobotShowEntity> robotShowEntityList = new ArrayList<>();
    private Context mcontext;
    private int resourceId;
    private OnItemClickListener listener;
    private boolean deleteState = false;


    public RobotShowListAdapter(Context context, int resourceId,List<RobotShowEntity> robotShowEntities) {
        this.mcontext = context;
        this.resourceId = resourceId;
        this.robotShowEntityList = robotShowEntities;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mcontext);
        View view = layoutInflater.inflate(resourceId, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Binding is skipped entirely when the list is empty, so get(position) is not reached.
        if (!robotShowEntityList.isEmpty()) {
            final RobotShowEntity robotShowEntity = robotShowEntityList.get(position);
            // The prefix is plain concatenation, not padding to a fixed width: rId 12 shows as
            // 00012 and rId 1234 as 0001234.
            holder.tvRobotId.setText("000"+robotShowEntity.getrId());

            // Both branches set the checkbox image, so a recycled row never keeps the previous
            // entry's state.
            if(robotShowEntity.isSelected()){
                holder.robotSelect.setBackgroundResource(R.mipmap.checkbox_selected);
            }else {
                holder.robotSelect.setBackgroundResource(R.mipmap.checkbox_default);
            }

            if(deleteState){
                holder.deleteRobot.setVisibility(View.VISIBLE);
            }else {
                holder.deleteRobot.setVisibility(View.GONE);
            }
            holder.rlRobot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the position captured when this row was last bound.
                    listener.OnItemClick(position);
                }
            });

        }
    }



    @Override
    public int getItemCount() {
        return robotShowEntityList.size();
    }

    public boolean isDeleteState() {
        return deleteState;
    }

    public void setDeleteState(boolean deleteState) {
        this.deleteState = deleteState;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRobotId;
        public ImageView robotSelect;
        public ImageView deleteRobot;
        public RelativeLayout rlRobot;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvRobotId = (TextView) itemView.findViewById(R.id.tv_rid);
            robotSelect = (ImageView) itemView.findViewById(R.id.show_robot_select);
            deleteRobot = (ImageView) itemView.findViewById(R.id.iv_delete_robot);
            rlRobot = (RelativeLayout) itemView.findViewById(R.id.rl_robot);
        }
    }
}
