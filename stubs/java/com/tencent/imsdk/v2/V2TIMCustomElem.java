// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native, cannot run here): a custom message payload.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
