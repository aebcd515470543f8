/*
 * A plain id and name pair, both kept as strings.
 */
package com.evtevex.utils.bean;

public class IDNameBean {
    public String id;
    public String name;
}
