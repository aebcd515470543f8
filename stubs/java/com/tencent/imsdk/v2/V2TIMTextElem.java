// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native, cannot run here): a text message payload.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
