/*
 * Reuses PayProductListBean's UserWallet type to carry the balance.
 */
package com.evtevex.utils.bean;

public class PayResultBean {
    public PayProductListBean.UserWallet userWallet;
}
