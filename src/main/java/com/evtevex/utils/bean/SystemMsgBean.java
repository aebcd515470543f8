/*
 * ContentData is not a field of this bean; json_content stays a raw string.
 */
package com.evtevex.utils.bean;

public class SystemMsgBean {
    public String json_content;

    public static class ContentData {
        public String text;
        public String type;
        public String url;
        public String type1;
        public String imgurl;
    }
}
