// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native, cannot run here): login state, own profile and
// joined groups in memory (profiles per user); callbacks arrive later on the main thread, as the SDK delivers them.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_ALREADY_GROUP_MEMBER = 10013;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private String loginUser;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final Set<String> groups = new HashSet<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Logging-in until the main thread runs the callback; then logged in as userID. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            answer(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        // Any non-empty userSig logs in; the SDK checks the sig with the IM server and refuses one
        // that is invalid or expired.
        loginStatus = V2TIM_STATUS_LOGINING;
        loginUser = userID;
        MAIN.post(() -> {
            loginStatus = V2TIM_STATUS_LOGINED;
            if (callback != null) callback.onSuccess();
        });
    }

    public void logout(V2TIMCallback callback) {
        unInitSDK();
        answer(callback, 0, null);
    }

    public void unInitSDK() {
        loginStatus = V2TIM_STATUS_LOGOUT;
        loginUser = null;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loggedOut(callback)) return;
        // Any groupID can be joined; the SDK refuses a group that does not exist.
        if (groups.add(loginUser + "|" + groupID)) answer(callback, 0, null);
        else answer(callback, ERR_ALREADY_GROUP_MEMBER, "already group member");
    }

    /** Sets the fields that info carries; the others keep their values. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loggedOut(callback)) return;
        V2TIMUserFullInfo selfInfo = profile(loginUser);
        if (info.faceUrl != null) selfInfo.faceUrl = info.faceUrl;
        if (info.nickname != null) selfInfo.nickname = info.nickname;
        if (info.birthday != null) selfInfo.birthday = info.birthday;
        if (info.selfSignature != null) selfInfo.selfSignature = info.selfSignature;
        answer(callback, 0, null);
    }

    /** The profiles of the given users (an empty profile for one never set). */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loggedOut(callback)) return;
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        for (String id : userIDList) out.add(profile(id));
        post(() -> callback.onSuccess(out));
    }

    V2TIMUserFullInfo profile(String userID) {
        return profiles.computeIfAbsent(userID, id -> new V2TIMUserFullInfo());
    }

    /** Answers callback with onError(code, desc) when not logged in. */
    boolean loggedOut(Object callback) {
        if (loginStatus == V2TIM_STATUS_LOGINED) return false;
        post(() -> {
            if (callback instanceof V2TIMCallback) ((V2TIMCallback) callback).onError(ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            if (callback instanceof V2TIMValueCallback) ((V2TIMValueCallback<?>) callback).onError(ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
        });
        return true;
    }

    /** Code 0 answers onSuccess(), any other onError(code, desc). */
    static void answer(V2TIMCallback callback, int code, String desc) {
        if (callback == null) return;
        post(() -> {
            if (code == 0) callback.onSuccess();
            else callback.onError(code, desc);
        });
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }
}
