// Stand-in for the NetEase IM SDK enum SystemMessageStatus: how a system message was handled (no NetEase
// cloud here). The app maps getValue() onto its own statuses 0..4.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageStatus {
    init(0),
    passed(1),
    declined(2),
    ignored(3),
    expired(4),
    extension1(5);

    private final int value;

    SystemMessageStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
