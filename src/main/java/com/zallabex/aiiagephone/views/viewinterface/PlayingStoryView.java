/*
 * Playback callbacks for the story player: one each for the pause, stop and resume results, one to
 * reset the control buttons, and two that hand over a file name.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface PlayingStoryView extends MvpView {
    void recoverButton();

    void result_of_pausePlaying();//播放控制暂停结果

    void result_of_stopPlaying();//播放控制停止结果

    void result_of_resumePlaying();//播放控制继续结果

    void result_of_filenamePlaying(String filename);

    void saveFilename(String filename);
}
