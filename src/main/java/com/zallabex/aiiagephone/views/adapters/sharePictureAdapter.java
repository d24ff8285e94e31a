/*
 * A list adapter that reads share targets from the list it is given and fills recycled rows
 * through a ViewHolder kept in each row's tag. Each row shows a target's icon, given as a drawable
 * resource id, and its name.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.common.utils.entity.shareListData;

import java.util.List;

/**
 * Rows of SharPicturesDialog: each share target's icon and name.
 */
public class sharePictureAdapter extends BaseAdapter {
    private final List<shareListData> mList;
    private final Context mContext;

    public sharePictureAdapter(List<shareListData> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are looked up once. A recycled row reuses the holder
        // in its tag, so findViewById does not run again while scrolling.
        if (convertView == null) {
            // Passing parent with false takes layout params from the list without attaching the
            // row, which the list does itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_share_list, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.share_icon);
            holder.name = (TextView) convertView.findViewById(R.id.share_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        shareListData data = mList.get(position);
        // getIcon is used as a drawable resource id.
        holder.icon.setImageResource(data.getIcon());
        holder.name.setText(data.getName());
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView name;
    }
}
