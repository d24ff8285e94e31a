/*
 * Event reporting an update state. The constructor decodes an integer into UpdateType, and
 * getUpdateType returns the integer code rather than the enum.
 */
package com.zallabex.common.utils.events.im;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventUpdate extends BaseRxEvent {


    private UpdateType updateType;

    public EventUpdate(int updateType) {
        this.updateType = UpdateType.enumOfValue(updateType);
    }

    /**
     * Returns the numeric code, so an event set to download reports 3.
     */
    public int getUpdateType() {
        return updateType.getValue();
    }

    public void setUpdateType(UpdateType updateType) {
        this.updateType = updateType;
    }

    public enum UpdateType {
        update(0),                  //需要升级
        no_need_update(1),          //不需要升级
        net_error(2),       //网络异常
        download(3);         //下载中

        private int value;
        UpdateType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown codes fall back to update (0) because there is no separate none value: 7 becomes
         * update, and getUpdateType then reports 0.
         */
        static UpdateType enumOfValue(int value) {
            UpdateType[] enums = values();
            for (UpdateType num : enums) {
                if (num.getValue() == value) {
                    return num;
                }
            }
            return update;
        }
    }

}
