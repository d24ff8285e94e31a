// Stand-in for the NetEase IM SDK class CustomMessageConfig: per-message switches (no NetEase cloud here;
// kept with the message and shown in the stand-in's log line).
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {
    public boolean enableHistory = true;
    public boolean enablePush = true;
}
