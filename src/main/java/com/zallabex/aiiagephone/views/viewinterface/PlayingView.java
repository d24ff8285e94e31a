/*
 * Declares the same six playback callbacks as the story player's view: control results arrive as
 * calls with no arguments and file names as strings.
 */
package com.zallabex.aiiagephone.views.viewinterface;

/**
 * 描述: 播放时接口
 */
public interface PlayingView extends MvpView {


    void recoverButton();//重置控制按钮显示

    void result_of_pausePlaying();//播放控制暂停结果

    void result_of_stopPlaying();//播放控制停止结果

    void result_of_resumePlaying();//播放控制继续结果

    void result_of_filenamePlaying(String filename);

    void saveFilename(String filename);
}
