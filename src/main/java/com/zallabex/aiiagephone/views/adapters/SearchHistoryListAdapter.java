/*
 * Feeds a RecyclerView with search-history entries held as plain strings, one row per entry, each
 * row inflated from the layout id given to the constructor. onBindViewHolder splits each entry
 * into a singer line and a song line. It wires two tap areas on the row to the registered
 * OnItemClickListener: one for choosing the entry and one for clearing it. The adapter keeps a
 * reference to the caller's list, so changes to that list show on the next bind.
 * setOnItemClickListener must be called before any row is tapped, because the handlers call the
 * listener directly.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.utils.Tools;

import java.util.List;

public class SearchHistoryListAdapter extends RecyclerView.Adapter<SearchHistoryListAdapter.MyViewHolder> {
    private Context mcontext;
    private List<String> filenameList;
    private int resourceId;
    private OnItemClickListener listener;
    public SearchHistoryListAdapter(Context context, int rid, List<String> objects){
        mcontext = context;
        filenameList = objects;
        resourceId = rid;
    }

    /**
     * Both callbacks get the position captured when the row was bound. OnItemClearClick comes from
     * the rl_clear_up area and OnItemClick from rl_search_list.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
        void OnItemClearClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        listener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tvFilenameSinger;
        public TextView tvFilenameSong;
        public RelativeLayout rlSearchList;
        public RelativeLayout rlClearUp;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvFilenameSinger = (TextView)itemView.findViewById(R.id.tv_filename_singer);
            tvFilenameSong = (TextView)itemView.findViewById(R.id.tv_filename_song);
            rlSearchList = (RelativeLayout)itemView.findViewById(R.id.rl_search_list);
            rlClearUp = (RelativeLayout)itemView.findViewById(R.id.rl_clear_up);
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
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        // Part 0 is shown with " - " in front, so "A - B" shows " - A" and "B". An entry without
        // " - " is shown whole as the song.
        String[] strArray = Tools.convertStrToArray(filenameList.get(position)," - ");
        if (strArray.length > 1) {
            String singerName = " - " + strArray[0];
            holder.tvFilenameSinger.setText(singerName);
            holder.tvFilenameSong.setText(strArray[1]);
        } else {
            // Clearing the singer text matters because holders are reused: a row last bound to an
            // "A - B" entry would otherwise keep its old singer line.
            holder.tvFilenameSinger.setText("");
            holder.tvFilenameSong.setText(filenameList.get(position));
        }

        holder.rlClearUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnItemClearClick(position);
            }
        });

        holder.rlSearchList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Size of the caller's list; an empty list yields no rows.
        return filenameList.size();
    }
}
