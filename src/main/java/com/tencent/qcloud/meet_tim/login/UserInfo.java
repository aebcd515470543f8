/*
 * A process-wide holder for one avatar string, null until setAvatar is called; every caller shares
 * the same instance.
 */
package com.tencent.qcloud.meet_tim.login;

public class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();
    private String avatar;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
