// Stand-in for the Tencent IM SDK enum TIMElemType: the kind of a message element (no Tencent IM here;
// only the custom element the older conversation classes read exists).
package com.tencent;

public enum TIMElemType {
    Invalid,
    Custom
}
