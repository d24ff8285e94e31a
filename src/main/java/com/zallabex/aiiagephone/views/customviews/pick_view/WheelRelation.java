/*
 * Single-wheel picker that fills a wheel inside the given view with relation strings and reads
 * back the selected one. setPicker must run first, because it looks up the wheel that setCyclic
 * and getRelation use.
 */
package com.zallabex.aiiagephone.views.customviews.pick_view;

import android.view.View;

import com.zallabex.aiiagephone.R;

import java.util.List;

public class WheelRelation {

    private WheelView wv_relation;
    private View view;
    private List<String> list;

    public WheelRelation(View view, List<String> list) {
        this.view = view;
        this.list = list;
        setView(view);
    }

    public void setPicker(int index) {
        view.getContext();
        wv_relation = (WheelView) view.findViewById(R.id.relation);
        // A new adapter is built on every call, so the wheel always reflects the list held by this
        // object.
        wv_relation.setAdapter(new StringWheelAdapter(list));
        wv_relation.setCurrentItem(index);
        wv_relation.setTextSize(24);
        // Not cyclic by default; setCyclic can change this afterwards.
        wv_relation.setCyclic(false);
    }

    public void setCyclic(boolean cyclic) {
        wv_relation.setCyclic(cyclic);
    }

    public String getRelation() {
        StringBuffer sb = new StringBuffer();
        String s = wv_relation.getCurrentItemString();
        sb.append(s);
        return sb.toString();
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
