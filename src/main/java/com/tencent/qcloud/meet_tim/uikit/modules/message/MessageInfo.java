/*
 * Wraps one V2TIMMessage fixed at construction; isSelf passes through the message's own flag,
 * which MessageLayout uses to align text.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }
}
