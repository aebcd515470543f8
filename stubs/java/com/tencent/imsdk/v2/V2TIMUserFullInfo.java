// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native, cannot run here): a user profile; null = not set.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String faceUrl;
    String nickname;
    Long birthday;
    String selfSignature;

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNickName() {
        return nickname;
    }

    public long getBirthday() {
        return birthday == null ? 0 : birthday;
    }

    public String getSelfSignature() {
        return selfSignature;
    }
}
