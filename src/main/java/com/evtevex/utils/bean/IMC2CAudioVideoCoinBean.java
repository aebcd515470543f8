/*
 * Maps the server reply for the coin cost and permissions of a one-to-one audio or video call.
 * Every value arrives as a string except isvip. The JSONField annotations bind the wire keys
 * gold_coin2, gold_coin3, integra2 and integra3 to the readable field names below.
 */
package com.evtevex.utils.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * IMC2CAudioVideoCoinBean
 * 描述： C2C音视频进入消耗的金币数 后台返回的{"is_enough":"1","form_goldcoin":"199",
 * "is_intimacy":"1",
 * "is_intimacy_title":"亲密关系,不收费！",
 * "gold_coin1":"0",
 * "gold_coin2":"0",
 * "gold_coin3":"50",
 * "min1":"0","min2":"0","min3":"1"}
 */
public class IMC2CAudioVideoCoinBean {
    /**
     * is_enough
     */
    public String is_enough;
    /**
     * 表声音+视频总额  form_goldcoin
     */
    public String form_goldcoin;
    /**
     * 比例
     */
    public String form_integral_score;
    /**
     * is_intimacy
     */
    public String is_intimacy;
    /**
     * 状态
     */
    public String is_intimacy_title;
    /**
     * With the sample in the class doc, gold_coin2 "0" lands here as audioCoin "0", and gold_coin3
     * "50" becomes videoCoin "50".
     */
    @JSONField(name = "gold_coin2")
    public String audioCoin;
    @JSONField(name = "gold_coin3")
    public String videoCoin;
    @JSONField(name = "integra2")
    public String audioIntegral;
    @JSONField(name = "integra3")
    public String videoIntegral;

    public String consumption;//消耗 金币数
    public String is_video_m;
    public String is_voice_m;
    public String profit;//收益
    public String video_switch;//语音视频开关
    public String voice_switch;
    public int isvip;//对方是否VIP
    public String vipconunt;
    public String is_f;
    public String call_conunt;

    public String to_uid_status;//对方通话状态
    public String getnodisturb;//勿扰状态为0

    public IMC2CAudioVideoCoinBean() {
    }

    /**
     * Sets only the two call prices, for use without a server reply; every other field stays null,
     * or 0 for isvip.
     */
    public IMC2CAudioVideoCoinBean(String audioCoin, String videoCoin) {
        this.audioCoin = audioCoin;
        this.videoCoin = videoCoin;
    }
}
