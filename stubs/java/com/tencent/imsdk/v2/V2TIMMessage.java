// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native, cannot run here): a C2C message with sender profile.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    final String sender;
    final String nickName;
    final String faceUrl;
    final V2TIMCustomElem customElem;
    final V2TIMTextElem textElem;
    String receiver;

    /** Made by the logged-in user, with that user's profile as it is now. */
    V2TIMMessage(V2TIMCustomElem customElem, V2TIMTextElem textElem) {
        V2TIMManager im = V2TIMManager.getInstance();
        this.sender = im.getLoginUser();
        V2TIMUserFullInfo profile = im.profile(sender);
        this.nickName = profile.nickname;
        this.faceUrl = profile.faceUrl;
        this.customElem = customElem;
        this.textElem = textElem;
    }

    /** The other party of the C2C conversation. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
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

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
