/*
 * Shows a centered dialog listing family members in a single horizontally scrolling row, where
 * tapping a member flips its bShowadd flag and refreshes that cell. The dialog keeps a reference
 * to the caller's list and gives the same list to the adapter, so the flags change on the caller's
 * beans; the add button hands that list to inviteMult and closes, while cancel only closes.
 */
package com.zallabex.aiiagephone.views.customviews;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.adapters.MembersAdapter;
import com.zallabex.aiiagephone.views.viewinterface.RobotVideoView;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;

import java.util.List;

public class MembersDialog extends Dialog implements MembersAdapter.OnRecyclerViewListener {

    private Context mContext;
    private RecyclerView recyclerView;
    private MembersAdapter mMembersAdapter;
    private List<FamilyMemberBean> data;
    private RobotVideoView robotVideoView;

    public MembersDialog(@NonNull Context context, int themeResId, RobotVideoView rvv, List<FamilyMemberBean> mlist) {
        super(context, themeResId);
        this.mContext = context;
        setContentView(R.layout.members_layout);
        this.robotVideoView = rvv;
        recyclerView = (RecyclerView) findViewById(R.id.member_list);
        recyclerView.setHasFixedSize(true);
        // One span with horizontal orientation gives a single row that scrolls sideways.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 1);
        mGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mGridLayoutManager);
        data = mlist;
        mMembersAdapter = new MembersAdapter(data, mContext);
        mMembersAdapter.setOnRecyclerViewListener(this);
        recyclerView.setAdapter(mMembersAdapter);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.video_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list with each bean's current flag, including members that were
                // never tapped.
                robotVideoView.inviteMult(data);
                dismiss();
            }
        });
        findViewById(R.id.video_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter and indexes data directly, which lines up because the
        // adapter was built on this same list.
        boolean bShow = data.get(position).getbShowadd();
        data.get(position).setbShowadd(!bShow);
        mMembersAdapter.notifyItemChanged(position);
    }
}
