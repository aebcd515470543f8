/*
 * Holds one entry of CoinDialogBean's signInBeanList: day number, card counts, sign-in state and
 * text. toString prints every field except typer.
 */
package com.evtevex.utils.bean;

public class SignInBean {
    public int dayNumber;//1,2,3,4,5,6 7为签到集天之后的未签到
    public int cardNumber;//0签到集天之后仅开通月卡彩9
    public int isSign;
    public int chat_card_num; //次卡数量
    public String describe;
    public String typer;

    @Override
    public String toString() {
        return "SignInBean{" +
                "dayNumber=" + dayNumber +
                ", cardNumber=" + cardNumber +
                ", isSign=" + isSign +
                ", chat_card_num=" + chat_card_num +
                ", describe='" + describe + '\'' +
                '}';
    }
}
