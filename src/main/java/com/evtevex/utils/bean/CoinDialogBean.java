/*
 * Carries the data for one coin prompt dialog. The dialogType code picks the variant, and the
 * other public fields hold prices, sign-in rows, card, registration, recharge, call-invite and
 * greeting data that only some variants fill in.
 */
package com.evtevex.utils.bean;

import java.util.List;

/**
 * CoinDialogBean
 * 描述： 金币提示dialog
 */
public class CoinDialogBean {
    public int dialogType;//聊天页面显示 1 签到和开通月卡   2仅开通月卡      3仅通话福利  4 圈子   5首页青少年四级  6视频邀请  7音频提示   8 注册完善资料   9 签到和急速聊天_用于私信页面
    public String feco;//金币价格
    public String money;//钱包价格
    public String feco2;//音频通话价格
    public String money2;//音频通话价格
    public List<SignInBean> signInBeanList;
    public MonthCardInfo cardInfo;
    public RegisterPerfectBean registerPerfectBean;
    public String title;
    public String describe;//from接口正常返回的
    public int cardNumber;//优惠券数目
    public String otherDescribe;//from接口正常返回的
    public RechargeGuide rechargeGuide;//充值引导
    public SocketBeanTv socketBean;//音视频通话邀请
    public OneKeySayBean oneKeySayBean;//一键问好数据
    public String intimacyNum;//亲密无间卡的月份，从中间页进充值页面传值传过来
    public int slideType;//滑动方式，1向左滑，2向右滑

    @Override
    public String toString() {
        // The debug text covers dialogType, the four price strings, the sign-in list, cardInfo,
        // title, both descriptions, cardNumber and registerPerfectBean. rechargeGuide, socketBean,
        // oneKeySayBean, intimacyNum and slideType are left out of it.
        return "CoinDialogBean{" +
                "dialogType=" + dialogType +
                ", feco='" + feco + '\'' +
                ", money='" + money + '\'' +
                ", feco2='" + feco2 + '\'' +
                ", money2='" + money2 + '\'' +
                ", signInBeanList=" + signInBeanList +
                ", cardInfo=" + cardInfo +
                ", title='" + title + '\'' +
                ", describe='" + describe + '\'' +
                ", cardNumber=" + cardNumber +
                ", otherDescribe='" + otherDescribe + '\'' +
                ", registerPerfectBean=" + registerPerfectBean +
                '}';
    }
}
