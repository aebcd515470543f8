/*
 * Data for one dialog: uid, title, content text and price, all as strings.
 */
package com.evtevex.utils.bean;

public class GuardDialogBean {
    public String uid;
    public String title;
    public String content;
    public String price;
}
