// Stand-in for the Tencent IM SDK class TIMElem: one element of a message (no Tencent IM here).
package com.tencent;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
