/*
 * Serializable, so a list of users can travel in an Intent extra to the call screens.
 */
package com.tencent.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userAvatar;
}
