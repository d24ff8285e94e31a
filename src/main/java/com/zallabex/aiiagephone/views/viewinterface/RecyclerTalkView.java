/*
 * The only callback it adds reports an error as a display string.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface RecyclerTalkView extends MvpView {

    void showError(String str);
}
