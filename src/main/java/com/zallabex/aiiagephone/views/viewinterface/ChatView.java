/*
 * Receives TIMMessage objects to display, either one at a time or as a list.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.tencent.TIMMessage;

import java.util.List;

public interface ChatView extends MvpView {
    void showMessage(TIMMessage message);

    void showMessage(List<TIMMessage> list);
}
