/*
 * A debug menu: showDialog shows the labels in list as a single-choice dialog over the top
 * activity, and the callback runs the test action for the chosen label, such as opening a screen,
 * toggling the web socket, logging network details or triggering a notification. showTestView
 * shows a TextView only for the two development server types, and testNotification calls a
 * no-argument static method on MessageNotification through reflection.
 */
package com.evtevex.utils.manager;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.qcloud.meet_tim.utils.MessageNotification;
import com.galrilix.meet.mvvm.view.TestActivity;
import com.evtevex.utils.bean.UserInfoBean;
import com.evtevex.utils.constant.AppConstants;
import com.evtevex.utils.dialog.DialogUtils;
import com.evtevex.utils.net.websocket.JWebSocketHelper;
import com.evtevex.utils.util.FProcessUtil;
import com.evtevex.utils.util.L;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class TestManager {


    /**
     * Labels in display order, filled once by the static block; each must match a case string in
     * showDialog's switch character for character, otherwise picking it does nothing.
     */
    private static ArrayList<String> list = new ArrayList<>();

    static {
        list.add("activity_test");
        list.add("下载七牛");
        list.add("ip Test");
        list.add("大转盘");
        list.add("崩溃测试");
        list.add("重连socket");
        list.add("断开socket");
        list.add("通知测试1");
        list.add("通知测试2");
        list.add("高德");
        list.add("dialog");
        list.add("h5_test");
        list.add("同性别男");
        list.add("清除日志缓存");
        list.add("测试跳转");
    }

    public static void showDialog() {
        // The dialog is attached to whatever activity is on top at call time; the callback
        // switches on the label text rather than on index, so reordering list doesn't change which
        // action runs.
        DialogUtils.showSelectSingleMultiple(FProcessUtil.INSTANCE.getTopActivity(), list, (item, index) -> {
            switch (item) {
                case "activity_test":
                    ActivityUtils.startActivity(TestActivity.class);
                    break;
                case "dialog":
                    DialogUtils.showTest(FProcessUtil.INSTANCE.getTopActivity(), null);
                    break;
                case "h5_test":
                    String url = "yffs://meet.com/YFFS/WebH5Activity?url=app/inviteuser/index.html&mStatusBarColor=2131100100&mBgColor=2131100100&type=99&mHasTitle=false";
                    RouterManager.Companion.openUrlActivity(url);
                    break;
                case "下载七牛":
                    CacheManager.INSTANCE.cacheMomoResource();
                    break;
                case "大转盘":
                    RouterManager.Companion.openTurntable();
                    break;
                case "同性别男":
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.uid = "718";
                    RouterManager.Companion.openPersonalActivity2(userInfoBean);
                    break;
                case "重连socket":
                    JWebSocketHelper.INSTANCE.reconnect();
                    break;
                case "清除日志缓存":
                    CacheManager.INSTANCE.clearHistoryLogFile();
                    break;
                case "断开socket":
                    // The first pick sets forceClose to true and disconnects; the next pick sets
                    // it back to false and calls setCloce(false), and no reconnect call is made in
                    // that branch.
                    JWebSocketHelper.INSTANCE.setForceClose(!JWebSocketHelper.INSTANCE.getForceClose());
                    if (JWebSocketHelper.INSTANCE.getForceClose()) {
                        JWebSocketHelper.INSTANCE.disconnect();
                    } else {
                        JWebSocketHelper.INSTANCE.setCloce(false);
                    }

                    break;
                case "通知测试1":
                    testNotification((byte) 1);
                    break;
                case "通知测试2":
                    testNotification((byte) 2);
                    break;
                case "崩溃测试":

                    // Integer division by zero throws ArithmeticException, which propagates out of
                    // the selection callback.
                    int a = 1 / 0;
                    break;
                case "高德":
                    break;
                case "ip Test":

                    // Each value is logged with the IP_TEST prefix; getIPAddress runs once with
                    // false and once with true, and the two async lookups log from their
                    // callbacks, so those lines can appear after the synchronous ones.
                    L.INSTANCE.d("IP_TEST::" + NetworkUtils.getBroadcastIpAddress());
                    L.INSTANCE.d("IP_TEST::" + NetworkUtils.getDomainAddress(""));
                    L.INSTANCE.d("IP_TEST::" + NetworkUtils.getIpAddressByWifi());
                    L.INSTANCE.d("IP_TEST::" + NetworkUtils.getGatewayByWifi());
                    L.INSTANCE.d("IP_TEST::" + NetworkUtils.getSSID());
                    L.INSTANCE.d("IP_TEST::" + NetworkUtils.getNetMaskByWifi());
                    L.INSTANCE.d("IP_TEST::" + NetworkUtils.getWifiEnabled());
                    L.INSTANCE.d("IP_TEST::" + NetworkUtils.getIPAddress(false));
                    L.INSTANCE.d("IP_TEST::" + NetworkUtils.getIPAddress(true));

                    NetworkUtils.getIPAddressAsync(false, ipNonBlocking -> L.INSTANCE.d("IP_TEST::" + ipNonBlocking));
                    NetworkUtils.getIPAddressAsync(true, ipNonBlocking -> L.INSTANCE.d("IP_TEST::" + ipNonBlocking));
                    break;
                case "测试跳转":
                    String url2 = "yffs://meet.com/YFFS/PersonalActivity2?uid=5";
                    RouterManager.Companion.openUrlActivity(url2);
                    break;
            }
        });
    }

    /**
     * 服务器地址显示
     */
    public static void showTestView(TextView textView) {
        if (textView == null) {
            return;
        }
        // Only the DEVELOP and DEVELOP_LOCAL names show the view with a fixed label; every other
        // server type hides it with GONE.
        String serverName = AppConstants.Companion.serverType();
        if (serverName.equals(AppConstants.ServeType.DEVELOP.getPname())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("dev_server");
        } else if (serverName.equals(AppConstants.ServeType.DEVELOP_LOCAL.getPname())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("local_host");
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 测试通知
     */
    public static void testNotification(byte type) {
        try {
            Class<?> aClass = MessageNotification.class;
            // getMethod finds only a public method with no parameters, and invoke(null) needs it
            // to be static; any failure is caught, so the menu action then has no visible effect.
            Method clickCallNotification = aClass.getMethod("clickCallNotification");
            clickCallNotification.invoke(null);
        } catch (Exception e) {

        }
    }


}
