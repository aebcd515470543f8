/*
 * Holds a wechat string and a status string.
 */
package com.evtevex.utils.bean;

public class WxBean {
    public String wechat;
    public String status;
}
