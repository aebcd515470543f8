/*
 * Stores group id/name and an IM template as one JSON object in SharedPreferences. Reads go
 * through SpKeyConfig.commonLocalValue(), while writes use the literal key
 * "sp_key_common_local_values". Each saver loads, edits and writes back the whole object.
 */
package com.evtevex.utils.bean;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evtevex.utils.constant.SpKeyConfig;

public class LocalSpBean {

    /**
     * The savers below replace a null result with a new bean before editing it.
     */
    public static LocalSpBean getLocalSpBean() {
        return JSON.parseObject(SpKeyConfig.INSTANCE.commonLocalValue(), LocalSpBean.class);
    }

    public static LocalSpBean getInstance() {
        return getLocalSpBean();
    }

    public static void save(LocalSpBean bean) {
        String json = "";
        if (bean != null) {
            json = bean.toJson();
        }
        SPUtils.getInstance().put("sp_key_common_local_values", json);
    }

    /**
     * Stores an empty string in place of the whole object, dropping group info and template
     * together.
     */
    public static void clear() {
        save(null);
    }

    public String toJson() {
        String s = JSON.toJSONString(this);
        LogUtils.d("s : " + s);
        return s;
    }

    public String gid;
    public String gName;

    /**
     * Only gid and gName change; any stored imTemplate is written back unchanged.
     */
    public static void saveGroupInfo(String id, String name) {
        LocalSpBean bean = getLocalSpBean();
        if (bean == null) {
            bean = new LocalSpBean();
        }
        bean.gid = id;
        bean.gName = name;
        save(bean);
    }

    public TemplateBean imTemplate;

    /**
     * Only imTemplate changes; the saved group id and name are kept.
     */
    public static void saveImTemplate(TemplateBean imTemplate) {
        LocalSpBean bean = getLocalSpBean();
        if (bean == null) {
            bean = new LocalSpBean();
        }
        bean.imTemplate = imTemplate;
        save(bean);
    }


}
