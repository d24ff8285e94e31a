// Stand-in for the NetEase IM SDK interface MsgAttachment: the attachment of a custom message, which
// serializes itself to JSON (no NetEase cloud here).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
