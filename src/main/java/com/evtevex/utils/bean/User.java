/*
 * Basic user data, with goldcoin kept as a string rather than a number.
 */
package com.evtevex.utils.bean;

public class User {
    public String uid;
    public String nickname;
    public String sex;
    public String head_portrait;
    public String goldcoin;
    public String real_name;
}
