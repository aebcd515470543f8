/*
 * Pairs a msg_id with a photo string, both plain strings.
 */
package com.evtevex.utils.bean;

public class ImQmInfo {
    public String msg_id;
    public String photo;
}
