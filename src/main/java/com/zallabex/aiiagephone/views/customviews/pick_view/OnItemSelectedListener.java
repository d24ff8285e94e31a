/*
 * Callback that receives the index a wheel has settled on.
 */
package com.zallabex.aiiagephone.views.customviews.pick_view;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
