/*
 * Session data: uid and token, with sex, nickname and is_new, all strings.
 */
package com.evtevex.utils.bean;

public class UserLogin {
    public String uid;
    public String token;
    public String sex;
    public String nickname;
    public String is_new;
}
