/*
 * Lists family members, each row showing a round portrait, a username cut off with an ellipsis at
 * the end, and an add icon toggled by the bean's getbShowadd flag. Portraits load through Picasso
 * only when the bean reports valid user info and a non-empty portrait; otherwise the default
 * portrait resource is set directly. Row taps go through the holder, which reports its current
 * adapter position to OnRecyclerViewListener when one is set.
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
import com.squareup.picasso.Picasso;

import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter {
    private static final String TAG = MembersAdapter.class.getSimpleName();
    private List<FamilyMemberBean> list;
    private Context mcontext;
    private OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }



    public MembersAdapter(List<FamilyMemberBean> friendList, Context context) {
        list = friendList;
        mcontext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes of the item root are not
        // turned into RecyclerView layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.members_item_layout, null);
        return new FamilyMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FamilyMemberViewHolder viewHolder = (FamilyMemberViewHolder) holder;
        FamilyMemberBean friend = list.get(position);
        // Picasso gets a URL only when the user info is valid and the portrait is neither null nor
        // empty; otherwise the default resource replaces whatever a recycled row showed.
        if (friend.isValidUserInfo() && friend.getUserInfo().getPortrait() != null
                && !friend.getUserInfo().getPortrait().isEmpty()) {
            Picasso.with(mcontext).load(friend.getUserInfo().getPortrait())
                    .placeholder(R.mipmap.portrait_default)
                    .error(R.mipmap.portrait_default)
                    .noFade()
                    .into(viewHolder.roundImageView);
        } else {
            viewHolder.roundImageView.setImageResource(R.mipmap.portrait_default);
        }
        viewHolder.textView.setText(friend.getUserInfo().getUsername());
        viewHolder.textView.setEllipsize(TextUtils.TruncateAt.END);
        viewHolder.iv_addmember.setVisibility(friend.getbShowadd() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return (null == list ? 0 : list.size());
    }

    class FamilyMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundImageView roundImageView;
        public TextView textView;
        public ImageView iv_addmember;
        public int position;
        public View rootView;

        public FamilyMemberViewHolder(View itemView) {
            super(itemView);
            roundImageView = (RoundImageView) itemView.findViewById(R.id.members_circle);
            iv_addmember = (ImageView) itemView.findViewById(R.id.iv_addmember);
            textView = (TextView) itemView.findViewById(R.id.members_tv);
            rootView = itemView.findViewById(R.id.members_item_layout);
            // The holder is its own click listener, attached once at creation instead of on every
            // bind.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (MembersAdapter.this.onRecyclerViewListener != null) {
                // getAdapterPosition() is read at click time, so the index follows later inserts
                // and removals; it can be RecyclerView.NO_POSITION while an update is pending.
                onRecyclerViewListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }
}
