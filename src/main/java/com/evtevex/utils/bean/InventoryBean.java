/*
 * A list of records, each with title, second, value_s and a creation time, all as strings.
 */
package com.evtevex.utils.bean;

import java.util.List;

public class InventoryBean {
    public List<Data> data;

    public static class Data {
        public String title;
        public String second;
        public String value_s;
        public String createtime;
    }
}
