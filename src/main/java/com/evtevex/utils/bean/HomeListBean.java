/*
 * A list of user entries, each with from_uid, nickname, sex, portrait, is_online and title_str,
 * plus one visitor_flag.
 */
package com.evtevex.utils.bean;

import java.util.List;

public class HomeListBean {
    public List<Data> data;
    public String visitor_flag;

    public static class Data {
        public String from_uid;
        public String nickname;
        public String sex;
        public String head_portrait;
        public String is_online;
        public String title_str;
    }
}
