/*
 * Callbacks to show a hint dialog or to signal that an invite code was checked.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface InviteView extends MvpView {
    void createHintInfoDialog(String hint);

    void inviteCodeChecked();
}
