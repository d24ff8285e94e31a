package com.zallabex.data.entities;

/**
 * One entry of the robot's story play list: the story's file name and whether it is the one
 * playing now.
 */
public class StoryListInfo {

    private String fileName;
    private boolean playing;

    public StoryListInfo(String fileName, boolean playing) {
        this.fileName = fileName;
        this.playing = playing;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean getPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
