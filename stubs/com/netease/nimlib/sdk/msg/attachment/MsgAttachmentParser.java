// Stand-in for the NetEase IM SDK interface MsgAttachmentParser: turns the JSON of a received custom
// message into its attachment (no NetEase cloud here).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
