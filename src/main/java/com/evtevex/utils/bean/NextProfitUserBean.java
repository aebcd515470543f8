/*
 * Carries the single to_uid field as a string.
 */
package com.evtevex.utils.bean;

public class NextProfitUserBean {
    public String to_uid;
}
