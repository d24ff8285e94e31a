/*
 * Fills a grid of family members, each cell showing a portrait and a name. In admin mode it adds
 * one extra cell after the members, showing the delete_member image labelled 删除. setAdmin and
 * setDelete only store flags, so the caller must refresh the grid for them to take effect. Cells
 * are reused through a ViewHolder kept in each view's tag.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.RoundImageView;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RobotManagerGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<FamilyMemberBean> list;
    private boolean admin;
    private boolean mDelete;

    public RobotManagerGridViewAdapter(Context c, List<FamilyMemberBean> l) {
        context = c;
        list = l;
    }

    @Override
    public int getCount() {
        // Example: three members give 4 cells when admin is set (indices 0 to 2 are members and 3
        // is the delete cell) and 3 cells otherwise.
        return admin ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // The view is inflated with no parent, so layout params from the root of
            // manager_gridview are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.manager_gridview, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_deletemember = (ImageView) view.findViewById(R.id.iv_deletemember);
            viewHolder.roundImageView = (RoundImageView) view.findViewById(R.id.gridview_circle);
            viewHolder.textView = (TextView) view.findViewById(R.id.gridview_tv);
            viewHolder.textView.setEllipsize(TextUtils.TruncateAt.END);
            viewHolder.tvAdmin = (TextView) view.findViewById(R.id.tv_admin);
            view.setTag(viewHolder);
        } else {
            viewHolder = (RobotManagerGridViewAdapter.ViewHolder) view.getTag();
        }

        if (i < list.size()) {
            if (list.get(i).isValidUserInfo()) {
                // An empty portrait string is passed to Picasso as null, because Picasso rejects
                // an empty path.
                Picasso.with(context).
                        load("".equals(list.get(i).getUserInfo().getPortrait()) ? null : list.get(i).getUserInfo().getPortrait())
                        .into(viewHolder.roundImageView);
                viewHolder.textView.setText(list.get(i).getUserInfo().getUsername()+"");
            } else {
                // Members without valid user info show the default portrait and no name.
                viewHolder.roundImageView.setImageResource(R.mipmap.portrait_default);
                viewHolder.textView.setText("");
            }
        } else {
            viewHolder.roundImageView.setImageResource(R.mipmap.delete_member);
            viewHolder.textView.setText("删除");
        }
        viewHolder.iv_deletemember.setVisibility(mDelete ? View.VISIBLE : View.GONE);
        // The delete badge never shows on the first member or on the extra delete cell, even in
        // delete mode. Example: with three members and mDelete set, only cells 1 and 2 show it.
        if (i == 0 || i == list.size()) {
            viewHolder.iv_deletemember.setVisibility(View.GONE);
        }

        if (!admin && i == list.size()) {
            viewHolder.roundImageView.setVisibility(View.GONE);
            viewHolder.textView.setVisibility(View.GONE);
        }
        return view;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setDelete(boolean bool) {
        mDelete = bool;
    }

    /**
     * 缓存每项的子视图，避免重复查找
     */
    private static class ViewHolder {
        ImageView iv_deletemember;
        RoundImageView roundImageView;
        TextView textView;
        TextView tvAdmin;
    }
}
