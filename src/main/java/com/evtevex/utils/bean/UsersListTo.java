/*
 * Two users side by side, the uid side and the to_uid side, plus an index_mark.
 */
package com.evtevex.utils.bean;

public class UsersListTo {
    public String uid;
    public String nickname;
    public String head_portrait;
    public String index_mark;
    public String to_uid;
    public String to_nickname;
    public String to_head_portrait;
}
