/*
 * Carries one due schedule entry as eleven Strings set once in the constructor, and toRxEvent
 * hands all of them, in the same order, to a new EventScheduleRemind.
 */
package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;
import com.zallabex.common.utils.events.im.EventScheduleRemind;

/**
 * A schedule reminder with the whole schedule entry. The robot sends it when the entry is due;
 * the phone echoes it back when the user confirms.
 */
public class MsgScheduleRemind extends BaseCommunicateMsg {

    /**
     * Apart from robotID, these fields match CalendarsEntity.DataBean one for one, so an entry can
     * be copied across by name.
     */
    private String robotID;
    private String calendarID;
    private String name;
    private String date;
    private String year;
    private String timestart;
    private String timeend;
    private String advancetime;
    private String locate;
    private String content;
    private String initstatus;

    public MsgScheduleRemind(String robotID, String calendarID, String name, String date, String year,
                             String timestart, String timeend, String advancetime, String locate,
                             String content, String initstatus) {
        this.robotID = robotID;
        this.calendarID = calendarID;
        this.name = name;
        this.date = date;
        this.year = year;
        this.timestart = timestart;
        this.timeend = timeend;
        this.advancetime = advancetime;
        this.locate = locate;
        this.content = content;
        this.initstatus = initstatus;
    }

    @Override
    public BaseRxEvent toRxEvent() {
        // Every argument is a String, so the compiler cannot catch two swapped here; keep this
        // order equal to the event constructor's.
        return new EventScheduleRemind(robotID, calendarID, name, date, year, timestart, timeend,
                advancetime, locate, content, initstatus);
    }
}
