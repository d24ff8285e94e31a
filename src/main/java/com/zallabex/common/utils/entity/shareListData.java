package com.zallabex.common.utils.entity;

/**
 * One target in the share dialog's list: its shown name and its icon (a drawable/mipmap id).
 */
public class shareListData {

    private String name;
    private int icon;

    public shareListData(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
