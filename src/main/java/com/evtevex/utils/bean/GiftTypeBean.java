/*
 * Holds two lists of gift type id/name pairs and stores them in SharedPreferences as fastjson text
 * under the key "sp_key_common_gift_type", from which they can be read back.
 */
package com.evtevex.utils.bean;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;

public class GiftTypeBean {

    public ArrayList<Data> types1;
    public ArrayList<Data> types2;

    public static class Data {

        public String id;
        public String name;

    }

    public void saveOnSp() {
        // Overwrites the whole stored value each time, so both lists are saved together.
        SPUtils.getInstance().put("sp_key_common_gift_type", toJson());
    }

    public String toJson() {
        String s = JSON.toJSONString(this);
        LogUtils.d("s : " + s);
        return s;
    }

    public static GiftTypeBean getGiftTypeBean() {
        // Reads back what saveOnSp wrote. The result can be null when nothing has been saved, so
        // callers should check it.
        return JSON.parseObject(SPUtils.getInstance().getString("sp_key_common_gift_type"), GiftTypeBean.class);
    }
}
