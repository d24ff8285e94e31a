/*
 * Binds family members into RecyclerView cells of the manager_gridview layout. The first member
 * carries the tvAdmin label, and an optional delete_member cell labelled 删除 sits right after the
 * members. The list, the admin flag and the delete flag are set from outside and read on each
 * count and bind. None of the setters notify the RecyclerView, so the caller must do so. Which
 * extra cell exists depends on both flags, as worked out in getItemCount.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.RoundImageView;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RobotManagerRecyclerViewAdapter extends RecyclerView.Adapter<RobotManagerRecyclerViewAdapter.MyViewHolder> {
    private Context context;
    private List<FamilyMemberBean> list;
    private boolean admin;
    private boolean mDelete;
    public void setList(List<FamilyMemberBean> memberBeenList) {
        this.list = memberBeenList;
    }

    public RobotManagerRecyclerViewAdapter(Context c, List<FamilyMemberBean> l) {
        context = c;
        list = l;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.manager_gridview,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the member at index 0 carries the admin label. The else branch resets the label for
        // recycled holders.
        if (position == 0) {
            holder.tvAdmin.setVisibility(View.VISIBLE);
        } else {
            holder.tvAdmin.setVisibility(View.GONE);
        }
        if (position < list.size()) {
            // A portrait is fetched only for a member with valid user info and a non-empty URL.
            // Every other member gets portrait_default directly.
            if (list.get(position).isValidUserInfo() && !"".equals(list.get(position).getUserInfo().getPortrait())) {
                // Each memoryPolicy and networkPolicy call adds its flag to the earlier one, so
                // the image neither reads from nor writes to the memory and network caches.
                Picasso.with(context)
                        .load(list.get(position).getUserInfo().getPortrait())
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_STORE)
                        .placeholder(R.mipmap.portrait_default)
                        .error(R.mipmap.portrait_default)
                        .noFade()
                        .into(holder.roundImageView);
            } else {
                holder.roundImageView.setImageResource(R.mipmap.portrait_default);
            }
            if (list.get(position).isValidUserInfo()) {
                holder.textView.setText(list.get(position).getUserInfo().getUsername()+"");
            } else {
                holder.textView.setText("");
            }
        } else if(position == list.size()){
            holder.roundImageView.setImageResource(R.mipmap.delete_member);
            holder.textView.setText("删除");
        }
        holder.iv_deletemember.setVisibility(mDelete ? View.VISIBLE : View.GONE);
        // Index 0 never gets the delete badge. The extra cell only exists when mDelete is false,
        // so it never shows the badge either.
        if (position == 0) {
            holder.iv_deletemember.setVisibility(View.GONE);
        }

        // Without admin, the extra cell is bound but its image and name are hidden. The else
        // branch restores visibility, because holders are reused across positions.
        if (!admin && position == list.size()) {
            holder.roundImageView.setVisibility(View.GONE);
            holder.textView.setVisibility(View.GONE);
        } else {
            holder.roundImageView.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.VISIBLE);
        }
        holder.textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // In delete mode the count is list.size(). Otherwise it is list.size() + 1, except that a
        // non-admin with no members gets 0. Example with 3 members: admin gives 4, non-admin gives
        // 4 (the last cell is blank) and delete mode gives 3. With 0 members, admin still gets 1,
        // the lone delete cell.
        return !mDelete ? admin ? list.size() + 1 : list.size() == 0 ? 0 : list.size() + 1 : list.size();
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setDelete(boolean bool) {
        mDelete = bool;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public ImageView iv_deletemember;
        public RoundImageView roundImageView;
        public TextView textView;
        public TextView tvAdmin;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_deletemember = (ImageView) itemView.findViewById(R.id.iv_deletemember);
            roundImageView = (RoundImageView) itemView.findViewById(R.id.gridview_circle);
            textView = (TextView) itemView.findViewById(R.id.gridview_tv);
            tvAdmin = (TextView) itemView.findViewById(R.id.tv_admin);
        }
    }
}
