/*
 * Carries a single userSign string and nothing else.
 */
package com.evtevex.utils.bean;

public class ImUserToken {
    public String userSign;
}
