/*
 * A title and content pair, both kept as strings.
 */
package com.evtevex.utils.bean;

public class RegisterPerfectBean {
    public String title;
    public String content;
}
