/*
 * Lets Java code log out through the TIMHelper object with a plain static call.
 */
package com.tencent.qcloud.meet_tim;

public class TIMHelperJava {
    public static void logout() {
        TIMHelper.INSTANCE.logout();
    }
}
