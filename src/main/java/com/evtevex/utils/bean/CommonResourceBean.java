/*
 * Holds an invite text and a list of poster URLs, and reads or writes itself as one fastjson
 * string in SPUtils.
 */
package com.evtevex.utils.bean;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;

/** Common resources the server hands out, stored as JSON under sp_key_common_resource. */
public class CommonResourceBean {
    public String invitecon;
    public ArrayList<String> invitation_poster_url_list;

    /** Never null: an empty bean when nothing is stored. */
    public static CommonResourceBean getCommonResource() {
        // SPUtils gives an empty string for a missing key, which parses to null here. The fallback
        // bean then has all its fields null.
        CommonResourceBean bean = JSON.parseObject(SPUtils.getInstance().getString("sp_key_common_resource"), CommonResourceBean.class);
        return bean == null ? new CommonResourceBean() : bean;
    }

    public static void save(CommonResourceBean bean) {
        SPUtils.getInstance().put("sp_key_common_resource", JSON.toJSONString(bean));
    }
}
