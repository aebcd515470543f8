/*
 * Plain holder of two tip payloads, data and dataSelf, each with a uid and a json_content string.
 */
package com.tencent.qcloud.meet_tim.uikit.common;

/** Centred system tip: one variant for each side of the chat, told apart by uid. */
public class ChatCustomTipSystemMessage {
    public Data data;
    public Data dataSelf;

    public static class Data {
        public String uid;
        public String json_content;
    }
}
