/*
 * Four string fields: types, liwu_path, liwu_name and uid.
 */
package com.evtevex.utils.bean;

public class SocketBeanTv {
    public String types;
    public String liwu_path;
    public String liwu_name;
    public String uid;
}
