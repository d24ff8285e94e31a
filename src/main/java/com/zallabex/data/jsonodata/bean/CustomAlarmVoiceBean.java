/*
 * Pairs an alarm voice name with a selection flag that starts false and changes only through
 * setSelected.
 */
package com.zallabex.data.jsonodata.bean;

public class CustomAlarmVoiceBean {
    private boolean selected=false;
    private String alarmVoice;



    public CustomAlarmVoiceBean(String alarmVoice) {
        this.alarmVoice = alarmVoice;
    }

    public String getAlarmVoice() {
        return alarmVoice;
    }

    public void setAlarmVoice(String alarmVoice) {
        this.alarmVoice = alarmVoice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
