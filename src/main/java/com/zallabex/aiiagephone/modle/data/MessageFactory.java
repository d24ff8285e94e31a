/*
 * Builds a Message from a TIMMessage's first element; only custom elements yield a TextMessage.
 */
package com.zallabex.aiiagephone.modle.data;

import com.tencent.TIMElem;
import com.tencent.TIMMessage;

public class MessageFactory {

    private MessageFactory() {
    }
    public static Message getMessage(TIMMessage message) {
        Message result = null;
        TIMElem elem = message.getElement(0);
        // Any other element type leaves the result null, so callers must check it.
        switch (elem.getType()) {
            case Custom:
                result = new TextMessage(message);
                break;
        }
        return result;
    }
}
