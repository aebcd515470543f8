/*
 * Display texts in three groups, chat, vioce and video, each with input and footer text and a
 * numbered header title, plus header_text.
 */
package com.evtevex.utils.bean;

public class Get1v1PriceModel {
    public String chat_footer_text;
    public String chat_input_text;
    public String header_title_text1;
    public String vioce_footer_text;
    public String vioce_input_text;
    public String header_title_text2;
    public String video_footer_text;
    public String video_input_text;
    public String header_title_text3;
    public String header_text;
}
