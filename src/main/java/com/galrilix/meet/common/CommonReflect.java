/*
 * Four static methods that each write one info line under the class tag, describing a share
 * request. None of them sends anything or returns a result.
 */
package com.galrilix.meet.common;

import android.util.Log;

/**
 * Stands in for WeChat sharing, reached by reflection from the share sheets: the WeChat SDK is not
 * part of this build, so each method only logs what it was asked to share.
 */
public class CommonReflect {
    private static final String TAG = "CommonReflect";

    public static void shareUrlByWechat(String url, String title, String description) {
        // String concatenation turns null arguments into "null" rather than throwing, so every
        // method here accepts nulls.
        Log.i(TAG, "WeChat friend, url: " + url + " title: " + title + " description: " + description);
    }

    public static void shareUrlByWechatMoment(String url, String title, String description) {
        Log.i(TAG, "WeChat moment, url: " + url + " title: " + title + " description: " + description);
    }

    public static void shareImageByWechat(String imageUrl, String inviteCode) {
        // Image shares log the invite code alongside the image address instead of a title and
        // description.
        Log.i(TAG, "WeChat friend, image: " + imageUrl + " invite code: " + inviteCode);
    }

    public static void shareImageByWechatMoment(String imageUrl, String inviteCode) {
        Log.i(TAG, "WeChat moment, image: " + imageUrl + " invite code: " + inviteCode);
    }
}
