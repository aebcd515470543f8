/*
 * Holds an order_id and its sign, both as strings.
 */
package com.evtevex.utils.bean;

public class PayOrder {
    public String order_id;
    public String sign;
}
