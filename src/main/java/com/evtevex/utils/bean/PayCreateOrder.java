/*
 * Holds a product_id and an order_id, both as strings.
 */
package com.evtevex.utils.bean;

public class PayCreateOrder {
    public String product_id;
    public String order_id;
}
