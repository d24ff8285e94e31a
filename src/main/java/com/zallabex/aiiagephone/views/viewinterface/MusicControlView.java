/*
 * Callbacks for music control: opening a player by name, saving a filename, setting a title, robot
 * reply text, an int send-list result and a local control command. Each named failure also has its
 * own resultOf_ method.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface MusicControlView extends MvpView {
    void goToPlayer(String name);

    void resultOf_DATE_WRONG_FORMAT();

    void resultOf_LOGIN_OVERTIME();

    void resultOf_POST_LACK();

    void resultOf_SQL_FAIL_UPDATE();

    void resultOf_USER_ID_ZERO();

    void resultOf_handleEventLocalMusicControl(String command);

    void robotReply(String reply);

    void saveFilename(String filename);

    void sendListResult(int result);

    void setTitle(String title);
}
