/*
 * Holds one schedule reminder as eleven strings fixed at construction. Every field of this class
 * is a String, which Java serialization handles directly, and a reply can be built from the
 * getters without conversion.
 */
package com.zallabex.common.utils.events.im;

import com.zallabex.common.utils.events.base.BaseRxEvent;

import java.io.Serializable;

/**
 * A robot reminds of a schedule entry. Carries the whole entry so that the reply can echo it
 * back; travels in an Intent as a Serializable extra.
 */
@SuppressWarnings("unused")
public class EventScheduleRemind extends BaseRxEvent implements Serializable {

    /**
     * Identifies which robot sent the reminder; the other fields describe the entry itself.
     */
    private final String robotID;
    private final String calendarID;
    private final String name;
    /**
     * The date, year and times are kept as the sender's text, not parsed, so they can only be
     * compared or formatted as strings.
     */
    private final String date;
    private final String year;
    private final String timestart;
    private final String timeend;
    private final String advancetime;
    private final String locate;
    private final String content;
    private final String initstatus;

    /**
     * Eleven String parameters whose order matches the field order; any swap compiles silently,
     * e.g. swapping timestart and timeend would echo back a reversed span.
     */
    public EventScheduleRemind(String robotID, String calendarID, String name, String date, String year,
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

    public String getRobotID() {
        return robotID;
    }

    public String getCalendarID() {
        return calendarID;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getYear() {
        return year;
    }

    public String getTimestart() {
        return timestart;
    }

    public String getTimeend() {
        return timeend;
    }

    public String getAdvancetime() {
        return advancetime;
    }

    public String getLocate() {
        return locate;
    }

    public String getContent() {
        return content;
    }

    public String getInitstatus() {
        return initstatus;
    }
}
