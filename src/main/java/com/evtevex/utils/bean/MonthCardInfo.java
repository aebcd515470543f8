/*
 * One card option: id, month_type, coin amount and content, all strings.
 */
package com.evtevex.utils.bean;

public class MonthCardInfo {
    public String id;
    public String month_type;
    public String coin;
    public String content;
}
