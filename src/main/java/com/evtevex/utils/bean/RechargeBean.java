/*
 * Describes one recharge option; type and typer are ints, and isSelected is a boolean flag.
 */
package com.evtevex.utils.bean;

public class RechargeBean {
    public String goodsid;
    public int type;
    public String price;
    public int typer;
    public String describe;
    public String title;
    public String title2;
    public boolean isSelected;
}
