// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native, cannot run here): C2C history in memory, per user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {
    /** Oldest first. */
    private final Map<String, List<V2TIMMessage>> c2cHistory = new HashMap<>();

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        if (V2TIMManager.getInstance().loggedOut(callback)) return;
        c2cHistory.remove(userID);
        V2TIMManager.answer(callback, 0, null);
    }

    /** Up to count messages older than lastMsg (all when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
            V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.getInstance().loggedOut(callback)) return;
        List<V2TIMMessage> all = c2cHistory.containsKey(userID) ? c2cHistory.get(userID) : Collections.emptyList();
        int end = lastMsg == null ? all.size() : Math.max(all.indexOf(lastMsg), 0);
        List<V2TIMMessage> page = new ArrayList<>(all.subList(Math.max(end - count, 0), end));
        Collections.reverse(page);
        V2TIMManager.post(() -> callback.onSuccess(page));
    }
}
