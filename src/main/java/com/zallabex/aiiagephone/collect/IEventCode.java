/*
 * Defines the string codes reported to the statistics service and wraps each one in the
 * ZallabexEvent enum. Codes beginning with 20 name sections such as video, album or music. Codes
 * beginning with 21 pair a section with a send, save or question-and-answer step.
 */
package com.zallabex.aiiagephone.collect;

public interface IEventCode {
    public static final String VIDEO = "2000_video";
    public static final String ALBUM = "2001_album";
    public static final String DISCOVER = "2002_discover";
    public static final String MY = "2003_my";
    public static final String TALK = "2004_talk";
    public static final String ALARM = "2005_alarm";
    public static final String SCHEDULE = "2006_schedule";
    public static final String Q_AND_A = "2007_questions_answers";
    public static final String MUSIC = "2008_music";
    public static final String STORY = "2009_story";

    public static final String TALK_SEND = "2100_talk_send";
    public static final String STORY_SEND = "2101_story_send";
    public static final String MUSIC_SEND = "2102_music_send";
    public static final String ALARM_SAVE = "2103_alarm_save";
    public static final String SCHEDULE_SAVE = "2104_schedule_save";
    public static final String Q_AND_A_ADD = "2105_questions_answers_add";
    public static final String Q_AND_A_NEXT = "2106_questions_answers_next";
    public static final String Q_AND_A_CANCEL = "2107_questions_answers_cancel";
    public static final String Q_AND_A_FINISH = "2108_questions_answers_finish";

    /**
     * Each constant carries its matching string code, so callers pass the enum around and call
     * toString to get the code sent to the tracker.
     */
    public static enum ZallabexEvent{
        VIDEO(IEventCode.VIDEO),
        ALBUM(IEventCode.ALBUM),
        DISCOVER(IEventCode.DISCOVER),
        MY(IEventCode.MY),
        TALK(IEventCode.TALK),
        ALARM(IEventCode.ALARM),
        SCHEDULE(IEventCode.SCHEDULE),
        Q_AND_A(IEventCode.Q_AND_A),
        MUSIC(IEventCode.MUSIC),
        STORY(IEventCode.STORY),

        TALK_SEND(IEventCode.TALK_SEND),
        STORY_SEND(IEventCode.STORY_SEND),
        MUSIC_SEND(IEventCode.MUSIC_SEND),
        ALARM_SAVE(IEventCode.ALARM_SAVE),
        SCHEDULE_SAVE(IEventCode.SCHEDULE_SAVE),
        Q_AND_A_ADD(IEventCode.Q_AND_A_ADD),
        Q_AND_A_NEXT(IEventCode.Q_AND_A_NEXT),
        Q_AND_A_CANCEL(IEventCode.Q_AND_A_CANCEL),
        Q_AND_A_FINISH(IEventCode.Q_AND_A_FINISH);


        private final String text;

        /**
         * Returns the code rather than the constant name; for example, ALARM_SAVE yields
         * "2103_alarm_save".
         */
        @Override
        public String toString() {
            return this.text;
        }

        private ZallabexEvent(String text){
            this.text = text;
        }
    }
}
