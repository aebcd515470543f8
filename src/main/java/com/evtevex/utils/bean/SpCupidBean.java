/*
 * Keeps a persistent per-user log of app lifecycle events as JSON under the key
 * "sp_key_common_cupid", and answers questions about the latest ones. Each save method loads the
 * log, appends one CupidTime with a type code and the current second, then writes the whole log
 * back. The getLast queries scan the log for one uid and return the largest matching timestamp, or
 * 0. getLastForegroundTime builds on getLastLoginOrOpenAppTime, and todayOpen checks that same
 * time against today.
 */
package com.evtevex.utils.bean;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evtevex.utils.time.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpCupidBean {

    /**
     * type
     * 1登录
     * 11登出
     * 2打开app
     * 22关闭app
     * 3切到前台
     * uid  string
     * time  long:秒
     */
    public static class CupidTime {
        public String type;
        public String uid;
        /**
         * Seconds, taken by the savers as System.currentTimeMillis() / 1000; integer division
         * drops the remainder, so 12345 ms is stored as 12.
         */
        public long time;

        public CupidTime(String type, String uid, long time) {
            this.type = type;
            this.uid = uid;
            this.time = time;
        }

        public CupidTime() {
        }
    }

    /**
     * Entries in the order they were appended. It can be null after parsing, so every method swaps
     * a null list for a new empty one before use.
     */
    public ArrayList<CupidTime> mCupidTime;

    public static SpCupidBean getCupidBean() {
        // Parses the stored log anew on each call; the methods here treat a null result as an
        // empty log.
        return JSON.parseObject(SPUtils.getInstance().getString("sp_key_common_cupid"), SpCupidBean.class);
    }

    public static void save(SpCupidBean bean) {
        // A null bean stores an empty string, which clears the whole log.
        String json = "";
        if (bean != null) {
            json = bean.toJson();
        }
        SPUtils.getInstance().put("sp_key_common_cupid", json);
    }

    public String toJson() {
        String s = JSON.toJSONString(this);
        LogUtils.d("cupid:: " + s);
        return s;
    }

    /**
     * Appends a type "3" foreground entry. Like the other savers, it does not check uid and keeps
     * every earlier entry.
     */
    public static void saveToForegroundActivity(String uid) {
        SpCupidBean bean = getCupidBean();
        if (bean == null) {
            bean = new SpCupidBean();
        }
        ArrayList<CupidTime> spCupidBeanArrayList = bean.mCupidTime;
        if (spCupidBeanArrayList == null) {
            spCupidBeanArrayList = new ArrayList<>();
            bean.mCupidTime = spCupidBeanArrayList;
        }
        spCupidBeanArrayList.add(new CupidTime("3", uid, System.currentTimeMillis() / 1000));
        save(bean);
    }

    /**
     * Appends a type "1" entry, which getLastLoginTime and getLastLoginOrOpenAppTime count.
     */
    public static void saveLogin(String uid) {
        SpCupidBean bean = getCupidBean();
        if (bean == null) {
            bean = new SpCupidBean();
        }
        ArrayList<CupidTime> spCupidBeanArrayList = bean.mCupidTime;
        if (spCupidBeanArrayList == null) {
            spCupidBeanArrayList = new ArrayList<>();
            bean.mCupidTime = spCupidBeanArrayList;
        }
        spCupidBeanArrayList.add(new CupidTime("1", uid, System.currentTimeMillis() / 1000));
        save(bean);
    }

    /**
     * Appends a type "2" entry, which getLastOpenAppTime and getLastLoginOrOpenAppTime count.
     */
    public static void saveOpenApp(String uid) {
        SpCupidBean bean = getCupidBean();
        if (bean == null) {
            bean = new SpCupidBean();
        }
        ArrayList<CupidTime> spCupidBeanArrayList = bean.mCupidTime;
        if (spCupidBeanArrayList == null) {
            spCupidBeanArrayList = new ArrayList<>();
            bean.mCupidTime = spCupidBeanArrayList;
        }
        spCupidBeanArrayList.add(new CupidTime("2", uid, System.currentTimeMillis() / 1000));
        save(bean);
    }

    /**
     * Appends a type "11" entry; none of the queries in this class read this type.
     */
    public static void saveLogout(String uid) {
        SpCupidBean bean = getCupidBean();
        if (bean == null) {
            bean = new SpCupidBean();
        }
        ArrayList<CupidTime> spCupidBeanArrayList = bean.mCupidTime;
        if (spCupidBeanArrayList == null) {
            spCupidBeanArrayList = new ArrayList<>();
            bean.mCupidTime = spCupidBeanArrayList;
        }
        spCupidBeanArrayList.add(new CupidTime("11", uid, System.currentTimeMillis() / 1000));
        save(bean);

    }

    /**
     * Appends a type "22" entry; none of the queries in this class read this type either.
     */
    public static void saveCloseApp(String uid) {
        SpCupidBean bean = getCupidBean();
        if (bean == null) {
            bean = new SpCupidBean();
        }
        ArrayList<CupidTime> spCupidBeanArrayList = bean.mCupidTime;
        if (spCupidBeanArrayList == null) {
            spCupidBeanArrayList = new ArrayList<>();
            bean.mCupidTime = spCupidBeanArrayList;
        }
        spCupidBeanArrayList.add(new CupidTime("22", uid, System.currentTimeMillis() / 1000));
        save(bean);

    }

    /**
     * A uid that is null, empty or only whitespace returns 0 without reading storage. Otherwise it
     * keeps the times of this uid's type "1" and "2" entries and returns the largest. For example,
     * entries (1, 100), (2, 250) and (3, 400) give 250, because type 3 is ignored.
     */
    public static long getLastLoginOrOpenAppTime(String uid) {
        if (StringUtils.isSpace(uid)) {
            return 0;
        }
        SpCupidBean bean = getCupidBean();
        if (bean == null) {
            bean = new SpCupidBean();
        }
        ArrayList<CupidTime> spCupidBeanArrayList = bean.mCupidTime;
        if (spCupidBeanArrayList == null) {
            spCupidBeanArrayList = new ArrayList<>();
            bean.mCupidTime = spCupidBeanArrayList;
        }
        List<Long> list = new ArrayList<>();
        for (CupidTime cupidBean : spCupidBeanArrayList) {
            // Null entries are skipped, so a partly malformed log still gives a result.
            if (cupidBean == null) {
                continue;
            }
            if (uid.equals(cupidBean.uid)) {
                if ("1".equals(cupidBean.type) || "2".equals(cupidBean.type)) {
                    list.add(cupidBean.time);
                }
            }
        }

        // No matching entry gives 0, which keeps Collections.max from being called on an empty
        // list.
        if (list.size() < 1) {
            return 0;
        }
        return Collections.max(list);
    }

    public static boolean todayOpen(String uid) {
        // Turns the seconds back into milliseconds for DateUtils. When the user has no login or
        // open entry, the value passed is 0.
        long seconds = getLastLoginOrOpenAppTime(uid);
        return DateUtils.isToday(DateUtils.getMillon(seconds * 1000), "yyyy-MM-dd HH:mm");//是同一天吗
    }

    /**
     * Runs the same scan as getLastLoginOrOpenAppTime but keeps only type "1". With the log (1,
     * 100), (2, 250), it returns 100.
     */
    public static long getLastLoginTime(String uid) {
        if (StringUtils.isSpace(uid)) {
            return 0;
        }
        SpCupidBean bean = getCupidBean();
        if (bean == null) {
            bean = new SpCupidBean();
        }
        ArrayList<CupidTime> spCupidBeanArrayList = bean.mCupidTime;
        if (spCupidBeanArrayList == null) {
            spCupidBeanArrayList = new ArrayList<>();
            bean.mCupidTime = spCupidBeanArrayList;
        }
        List<Long> list = new ArrayList<>();
        for (CupidTime cupidBean : spCupidBeanArrayList) {
            if (cupidBean == null) {
                continue;
            }
            if (uid.equals(cupidBean.uid)) {
                if ("1".equals(cupidBean.type)) {
                    list.add(cupidBean.time);
                }
            }
        }

        if (list.size() < 1) {
            return 0;
        }
        return Collections.max(list);
    }

    /**
     * Keeps only type "2"; the same log gives 250.
     */
    public static long getLastOpenAppTime(String uid) {
        if (StringUtils.isSpace(uid)) {
            return 0;
        }
        SpCupidBean bean = getCupidBean();
        if (bean == null) {
            bean = new SpCupidBean();
        }
        ArrayList<CupidTime> spCupidBeanArrayList = bean.mCupidTime;
        if (spCupidBeanArrayList == null) {
            spCupidBeanArrayList = new ArrayList<>();
            bean.mCupidTime = spCupidBeanArrayList;
        }
        List<Long> list = new ArrayList<>();
        for (CupidTime cupidBean : spCupidBeanArrayList) {
            if (cupidBean == null) {
                continue;
            }
            if (uid.equals(cupidBean.uid)) {
                if ("2".equals(cupidBean.type)) {
                    list.add(cupidBean.time);
                }
            }
        }

        if (list.size() < 1) {
            return 0;
        }
        return Collections.max(list);
    }

    /**
     * Returns the later of the latest type "3" time and the login-or-open time, so a login after
     * the last foreground switch still counts. With no foreground entry, it falls back to the
     * login-or-open time, which is itself 0 when nothing matches.
     */
    public static long getLastForegroundTime(String uid) {
        if (StringUtils.isSpace(uid)) {
            return 0;
        }
        //上次登录或者打开app的时间
        long lastLoginOrOpenTime = getLastLoginOrOpenAppTime(uid);

        // Parses the log a second time here, apart from the parse inside
        // getLastLoginOrOpenAppTime.
        SpCupidBean bean = getCupidBean();
        if (bean == null) {
            bean = new SpCupidBean();
        }
        ArrayList<CupidTime> spCupidBeanArrayList = bean.mCupidTime;
        if (spCupidBeanArrayList == null) {
            spCupidBeanArrayList = new ArrayList<>();
            bean.mCupidTime = spCupidBeanArrayList;
        }
        List<Long> list = new ArrayList<>();
        for (CupidTime cupidBean : spCupidBeanArrayList) {
            if (cupidBean == null) {
                continue;
            }
            if (uid.equals(cupidBean.uid)) {
                if ("3".equals(cupidBean.type)) {
                    list.add(cupidBean.time);
                }
            }
        }

        if (list.size() < 1) {
            return lastLoginOrOpenTime;
        }
        //前台时间和进入app时间，取较大值
        long maxTime = Collections.max(list);
        // For example, foreground times 300 and 500 with a login at 650 give 650; with a login at
        // 400 instead, they give 500.
        maxTime = Math.max(maxTime, lastLoginOrOpenTime);
        return maxTime;
    }
}
