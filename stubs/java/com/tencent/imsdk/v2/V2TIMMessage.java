// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native, cannot run here): a C2C message with sender profile.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    final String sender;
    final String userID;
    final String nickName;
    final String faceUrl;
    final V2TIMCustomElem customElem;

    V2TIMMessage(String sender, String userID, String nickName, String faceUrl, V2TIMCustomElem customElem) {
        this.sender = sender;
        this.userID = userID;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.customElem = customElem;
    }

    /** The other party of the C2C conversation. */
    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
