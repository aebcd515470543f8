/*
 * Holds two strings, s1 and s2; the empty constructor leaves both null.
 */
package com.evtevex.utils.bean;

public class Local5StringBean {
    public String s1;
    public String s2;

    public Local5StringBean() {
    }

    public Local5StringBean(String s1, String s2) {
        this.s1 = s1;
        this.s2 = s2;
    }
}
