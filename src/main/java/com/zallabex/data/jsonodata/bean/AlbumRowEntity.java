/*
 * Holds one display row of three album picture slots, left, middle and right, with birthday, date
 * and file-date strings; every field is set in the constructor and can be replaced later through
 * setters.
 */
package com.zallabex.data.jsonodata.bean;

public class AlbumRowEntity  {
    private String babyBirthday;
    private String date;
    /**
     * Picture slots use the nested PicsBean type of AlubmPicBean, and the row keeps references to
     * the beans it was given, not copies.
     */
    private AlubmPicBean.DataBean.PicsBean picLeft;
    private AlubmPicBean.DataBean.PicsBean picMiddle;
    private AlubmPicBean.DataBean.PicsBean picRight;
    private  String fileDate;

    /**
     * Arguments are stored in field order with no checks, so null pictures or dates are kept as
     * given.
     */
    public AlbumRowEntity(String babyBirthday, String date, AlubmPicBean.DataBean.PicsBean picLeft, AlubmPicBean.DataBean.PicsBean picMiddle, AlubmPicBean.DataBean.PicsBean picRight, String fileDate) {
        this.babyBirthday = babyBirthday;
        this.date = date;
        this.picLeft = picLeft;
        this.picMiddle = picMiddle;
        this.picRight = picRight;
        this.fileDate = fileDate;
    }

    public String getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    public AlubmPicBean.DataBean.PicsBean getPicLeft() {
        return picLeft;
    }

    public void setPicLeft(AlubmPicBean.DataBean.PicsBean picLeft) {
        this.picLeft = picLeft;
    }

    public AlubmPicBean.DataBean.PicsBean getPicMiddle() {
        return picMiddle;
    }

    public void setPicMiddle(AlubmPicBean.DataBean.PicsBean picMiddle) {
        this.picMiddle = picMiddle;
    }

    public AlubmPicBean.DataBean.PicsBean getPicRight() {
        return picRight;
    }

    public void setPicRight(AlubmPicBean.DataBean.PicsBean picRight) {
        this.picRight = picRight;
    }

    /**
     * date and fileDate are separate strings; setting one leaves the other unchanged.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFileDate() {
        return fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }
}
