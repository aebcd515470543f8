/*
 * One template: an id and its content text.
 */
package com.evtevex.utils.bean;

public class TemplateBean {
    public String id;
    public String content;
}
