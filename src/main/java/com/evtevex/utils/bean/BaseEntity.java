/*
 * The type argument T fixes what data holds; code and msg stay plain strings.
 */
package com.evtevex.utils.bean;

/** The server's response envelope {"code","msg","data"}. */
public class BaseEntity<T> {
    public String code;
    public String msg;
    public T data;
}
