/*
 * Local holder for one robot offered in the feature showcase: the rId given at construction, plus
 * a selected flag that starts false and changes only through setSelected.
 */
package com.zallabex.data.jsonodata.bean;

/**
 * 功能描述: 功能展示中可选的机器人（只存本地）
 * rId : 200001
 */
public class RobotShowEntity {

    private String rId;
    private boolean selected = false;

    public RobotShowEntity(String rId) {
        this.rId = rId;
    }

    public String getrId() {
        return rId;
    }

    public void setrId(String rId) {
        this.rId = rId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
