/*
 * Holds the app start-up configuration, parsed from SpKeyConfig.commonInit(), and turns stored
 * relative image paths into full URLs. resourcePrefix chooses the base URL, and the imgAddPrefix
 * overloads prepend it to paths not starting with "http". The sized overload can also append a
 * resize query built by compressSuffixes.
 */
package com.evtevex.utils.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.evtevex.utils.R;
import com.evtevex.utils.common.ExitLogin;
import com.evtevex.utils.constant.SpKeyConfig;
import com.evtevex.utils.util.JsonUtil;

public class InitBean {

    public static class VersionData {
        /**
         * 强制
         */
        public String enforce;
        /**
         * version_code : 1
         */
        public String version_code;
        /**
         * title : title aa
         */
        public String title;
        /**
         * upgradeText : up TExt
         */
        public String upgradetext;
        /**
         * package
         * */
        @JSONField(name = "package") public String package_name;
        /**
         * packagesize
         * */
        public String packagesize;
        /**
         * state
         * */
        public String state;
    }

    public String imagePreUrl;
    public String uploaddata;
    public String citydata;
    public VersionData versiondata;

    /**
     * Re-parses the stored config on each call. It prefers imagePreUrl and falls back to the
     * base_url_qiniu string resource. If both are empty, it shows a toast, asks ExitLogin to exit
     * the app and returns "", so callers get a bare relative path.
     */
    public static String resourcePrefix() {
        String url = "";
        InitBean bean = InitBean.getInitBean();
        if (bean != null) {
            url = bean.imagePreUrl;
        }
        if (StringUtils.isEmpty(url)) {
            url = Utils.getApp().getResources().getString(R.string.base_url_qiniu);
        }
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("请尝试重新打开应用");
            ExitLogin.INSTANCE.exitApp();
            return "";
        }
        // Guarantees exactly one trailing slash is added when missing: a base "a/b" becomes
        // "a/b/", and "a/b/" is returned unchanged.
        if (url.endsWith("/")) {
            return url;
        }
        url += "/";
        return url;
    }

    public static String imgAddPrefix(String img) {
        // Empty or null input gives "" without touching the stored config.
        if (StringUtils.isEmpty(img)) {
            return "";
        }
        //已添加前缀
        if (img.startsWith("http")) {
            return img;
        }
        return resourcePrefix() + img;
    }

    public static String imgAddPrefix(String img,int w,int h) {
        if (StringUtils.isEmpty(img)) {
            return "";
        }
        String s="";
        // A query is added only when the path has none. With w 200 and h 100, "p.jpg" becomes
        // "p.jpg?imageView2/0/w/200/h/100", while "p.jpg?x=1" keeps no suffix.
        if (!img.contains("?")) {
            s=compressSuffixes(w,h);
        }
        //已添加前缀
        if (img.startsWith("http")) {
            return img + s;
        }
        return resourcePrefix() + img + s;
    }

    public static String compressSuffixes(int w, int h) {
        // A zero or negative width or height yields "", which turns resizing off.
        if (w > 0 && h > 0) {
            return "?imageView2/0/w/" + w + "/h/" + h;
        } else {
            return "";
        }
    }

    public static InitBean getInitBean() {
        return JSON.parseObject(SpKeyConfig.INSTANCE.commonInit(), InitBean.class);

    }

    public String toJson() {
        String s = JSON.toJSONString(this);
        // Logs a formatted copy of the JSON but returns the compact text.
        LogUtils.d("s : " + JsonUtil.formatJson(s));
        return s;
    }
}
