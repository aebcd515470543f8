/*
 * A plain mutable holder for a face URL and a nickname with no checks on either; both are null
 * until set, and TUIKitConfigs hands out one shared instance.
 */
package com.tencent.qcloud.meet_tim.uikit.config;

public class GeneralConfig {
    private String userFaceUrl;
    private String userNickname;

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
