/*
 * Shows relation strings as text rows inflated from item_relation. The two-argument constructor
 * copies the given strings between two blank rows at each end. The one-argument constructor leaves
 * the list empty, so nothing is shown.
 */
package com.zallabex.aiiagephone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;

import java.util.ArrayList;
import java.util.List;

public class RelationCyclerAdapter extends RecyclerView.Adapter<RelationCyclerAdapter.RelationViewHolder> {
    private List<String> mRelations = new ArrayList<>();

    public RelationCyclerAdapter(Context context) {
        this.mContext = context;

    }

    private Context mContext;

    public RelationCyclerAdapter(Context context, List<String> relation) {
        this.mContext = context;
        mRelations.clear();
        // Padding example: relations [a, b] become ["", "", a, b, "", ""], which is six rows. The
        // first and last real entries sit two rows in from each edge.
        for (int i = 0; i < 2; i++) {
            mRelations.add("");
        }
        // relation must not be null, because its size is read directly.
        for (int i = 0; i < relation.size(); i++) {
            mRelations.add(relation.get(i));
        }
        for (int i = 0; i < 2; i++) {
            mRelations.add("");
        }
    }

    @Override
    public RelationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_relation, parent, false);
        return new RelationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RelationViewHolder holder, int position) {
        // Padding rows bind the empty string, so they take up space but show no text.
        holder.relation.setText(mRelations.get(position));
    }

    @Override
    public int getItemCount() {
        return mRelations.size();
    }

    class RelationViewHolder extends RecyclerView.ViewHolder {


        TextView relation;
        ImageView relationSelect;

        public RelationViewHolder(View itemView) {
            super(itemView);

            relation = (TextView) itemView.findViewById(R.id.relation);
            relationSelect = (ImageView) itemView.findViewById(R.id.relation_select);

        }

    }
}
