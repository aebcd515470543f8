/*
 * Title, content and price strings, each kept as text.
 */
package com.evtevex.utils.bean;

public class RechargeGuide {
    public String title;
    public String content;
    public String price;
}
