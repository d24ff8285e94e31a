/*
 * Pairs a tracked event code with a begin or end action. MultiPageCollector keeps the latest begin
 * event and flips its action as tracking is ended and restarted.
 */
package com.zallabex.aiiagephone.collect;

/**
 *  多页面统计类的前后台切换消息
 */
public class CollectEvent implements IEventCode {
    public static final int ACTION_BEGIN = 0;
    public static final int ACTION_END = 1;

    private int mAction;
    private ZallabexEvent mCode;

    public CollectEvent(int action, ZallabexEvent code){
        mAction = action;
        mCode = code;
    }

    public int getmAction() {
        return mAction;
    }

    public void setmAction(int mAction) {
        this.mAction = mAction;
    }

    public ZallabexEvent getmCode() {
        return mCode;
    }

    public void setmCode(ZallabexEvent mCode) {
        this.mCode = mCode;
    }
}
