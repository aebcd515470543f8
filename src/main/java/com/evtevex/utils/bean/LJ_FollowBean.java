/*
 * Carries the single touid field as a string.
 */
package com.evtevex.utils.bean;

public class LJ_FollowBean {
    public String touid;
}
