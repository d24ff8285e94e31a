// Stand-in for the Tencent IM SDK enum TIMConversationType: the kind of a conversation (no Tencent IM
// here).
package com.tencent;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
