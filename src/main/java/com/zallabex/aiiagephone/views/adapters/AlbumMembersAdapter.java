/*
 * Supplies album member rows to a list view: each row shows a name and a portrait icon chosen from
 * the member's fields. A ViewHolder stored in the row's tag lets inflated rows be reused. getCount
 * and getItem read the list passed to the constructor directly.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.common.utils.entity.AlbumMemberEnity;

import java.util.List;

public class AlbumMembersAdapter extends ArrayAdapter {
    private int resourceId;
    private Context mcontext;
    private List<AlbumMemberEnity> mMemberlist;
    private int mpos = 0;

    public AlbumMembersAdapter(Context context, int resource, List<AlbumMemberEnity> list) {
        super( context,resource,list);
        this.mcontext = context;
        this.mMemberlist = list;
        this.resourceId = resource;
        }

        @Override
        public int getCount() {
        return mMemberlist.size();
        }

        @Override
        public Object getItem(int position) {
        return mMemberlist.get(position);
        }

        @Override
        public long getItemId(int position) {
        return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in the tag, so child views are looked up
        // only when a new row is inflated.
        if ( convertView != null){
        viewHolder = (ViewHolder) convertView.getTag();
        }else {
        convertView = LayoutInflater.from(mcontext).inflate(resourceId,null);
        viewHolder = new ViewHolder();
        viewHolder.portrait = convertView.findViewById(R.id.album_meb_porta);
        viewHolder.name = convertView.findViewById(R.id.meb_name);
        convertView.setTag(viewHolder);
        }

        AlbumMemberEnity enity = mMemberlist.get(position);

            // A member with no baby id gets the family icon. Otherwise gender "0" gets the boy
            // icon, and any other value, null included, gets the girl icon.
            if (enity.getBabyId() == null) {
                viewHolder.portrait.setImageResource(R.mipmap.family);
            } else {
                if ("0".equals(enity.getGender())) {
                viewHolder.portrait.setImageResource(R.mipmap.boy1);

                } else {
                viewHolder.portrait.setImageResource(R.mipmap.girl);
                }
            }

            // The white background is set on every bind, so each recycled row starts from the same
            // background.
            convertView.setBackground(mcontext.getResources().getDrawable(R.color.white));

        viewHolder.name.setText(enity.getName());

        return convertView;
        }

    class ViewHolder {
        public ImageView portrait;
        public TextView name;
    }

    public void setclickpos(int pos) {
        mpos = pos;
    }

}
