package com.zallabex.common.utils.events.im;

import com.zallabex.common.utils.events.base.BaseRxEvent;

/**
 * The robot's answer to a music or story control: the file it plays, or a marker such as
 * "&amp;stop&amp;", "&amp;pause&amp;", "&amp;resume&amp;name", "&amp;none&amp;", "&amp;first&amp;",
 * "&amp;last&amp;", "&amp;wrong&amp;".
 */
@SuppressWarnings("unused")
public class EventReplyAudioInfo extends BaseRxEvent {

    private final String robotID;
    private final String filename;

    public EventReplyAudioInfo(String robotID, String filename) {
        this.robotID = robotID;
        this.filename = filename;
    }

    public String getRobotID() {
        return robotID;
    }

    public String getFilename() {
        return filename;
    }
}
