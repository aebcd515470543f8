/*
 * A uid and content pair; RxBusTags posts it on MSG_COIN_CLOSE.
 */
package com.evtevex.utils.bean;

public class OneKeySayBean {
    public String uid;
    public String content;
}
