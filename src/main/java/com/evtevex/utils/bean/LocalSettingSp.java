/*
 * Keeps local user settings as one JSON object under the key "sp_key_common_local_values_2". Each
 * static setter loads the current object, changes its fields and writes the whole object back, so
 * flags it does not touch keep their stored values.
 */
package com.evtevex.utils.bean;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

public class LocalSettingSp {

    /**
     * Never returns null: when nothing is stored, it returns a new bean with every flag false.
     */
    public static LocalSettingSp getLocalSpBean() {
        LocalSettingSp bean = JSON.parseObject(SPUtils.getInstance().getString("sp_key_common_local_values_2"), LocalSettingSp.class);
        if (bean == null) {
            bean = new LocalSettingSp();
        }
        return bean;
    }

    /**
     * A null bean stores an empty string, which the next getLocalSpBean turns back into a default
     * bean.
     */
    public static void save(LocalSettingSp bean) {
        String json = "";
        if (bean != null) {
            json = bean.toJson();
        }
        SPUtils.getInstance().put("sp_key_common_local_values_2", json);
    }

    public String toJson() {
        String s = JSON.toJSONString(this);
        LogUtils.d("s : " + s);
        return s;
    }

    public boolean isWriteOff;//注销

    public static void saveWriteOff(boolean isWriteOff) {
        LocalSettingSp bean = getLocalSpBean();
        bean.isWriteOff = isWriteOff;
        save(bean);
    }

    public boolean msgAudioNewMessage;
    public boolean msgDetailNewMessage;
    public boolean msgAudioNewMessageOnline;
    public boolean msgVibrationNewMessageOnline;

    /**
     * Switches all four message alert flags on at once and leaves isWriteOff as it was.
     */
    public static void initDefaultMsgWarning() {
        LocalSettingSp bean = getLocalSpBean();
        bean.msgAudioNewMessage = true;
        bean.msgDetailNewMessage = true;
        bean.msgAudioNewMessageOnline = true;
        bean.msgVibrationNewMessageOnline = true;
        save(bean);
    }

}
