/*
 * Feeds a RecyclerView with story file names, one row per StoryListInfo, each inflated from the
 * layout id given to the constructor. Each bind writes the name and marks the playing story with
 * an icon and a highlight text color. Rows get no click handling here.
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
import com.zallabex.data.entities.StoryListInfo;

import java.util.List;

public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.MyViewHolder> {
    private Context mcontext;
    /**
     * The caller's list is held by reference, so toggling an item's playing flag shows once that
     * row is rebound.
     */
    private List<StoryListInfo> filenameList;
    private int resourceId;
    public StoryListAdapter(Context context, int rid, List<StoryListInfo> objects){
        mcontext = context;
        filenameList = objects;
        resourceId = rid;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tvFilename;
        public RelativeLayout rlStoryList;
        public ImageView ivStoryPlaying;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvFilename = (TextView)itemView.findViewById(R.id.tv_filename);
            rlStoryList = (RelativeLayout)itemView.findViewById(R.id.rl_story_list);
            ivStoryPlaying = (ImageView)itemView.findViewById(R.id.iv_story_playing);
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
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String filename = filenameList.get(position).getFileName();
        holder.tvFilename.setText(filename);
        // Both branches set the icon and the color because holders are reused: a row that last
        // showed the playing story would otherwise keep its icon and highlight.
        // Resources.getColor(int) is the older lookup form that takes no theme.
        if(filenameList.get(position).getPlaying()){
            holder.ivStoryPlaying.setVisibility(View.VISIBLE);
            holder.tvFilename.setTextColor(mcontext.getResources().getColor(R.color.color_story_list));
        }else{
            holder.ivStoryPlaying.setVisibility(View.GONE);
            holder.tvFilename.setTextColor(mcontext.getResources().getColor(R.color.gray_normal));
        }
    }

    @Override
    public int getItemCount() {
        return filenameList.size();
    }
}
