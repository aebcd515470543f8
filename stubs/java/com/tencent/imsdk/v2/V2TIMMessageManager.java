// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native, cannot run here): C2C history in memory, each
// user's own copy of each conversation.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {
    /** By owner and other party; oldest first. */
    private final Map<String, List<V2TIMMessage>> c2cHistory = new HashMap<>();

    private static String key(String owner, String other) {
        return owner + "|" + other;
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(null, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(new V2TIMCustomElem(data), null);
    }

    /** Sends a message made by the logged-in user to receiver: it joins both users' history. */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        if (V2TIMManager.getInstance().loggedOut(callback)) return;
        if (TextUtils.isEmpty(receiver) || !message.isSelf() || message.receiver != null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid message or receiver"));
            return;
        }
        message.receiver = receiver;
        c2cHistory.computeIfAbsent(key(message.sender, receiver), k -> new ArrayList<>()).add(message);
        // Only the two histories change; the SDK also hands each new message to the receiver's
        // V2TIMAdvancedMsgListener, which cannot be added here.
        if (!receiver.equals(message.sender)) c2cHistory.computeIfAbsent(key(receiver, message.sender), k -> new ArrayList<>()).add(message);
        V2TIMManager.post(() -> callback.onSuccess(message));
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        if (V2TIMManager.getInstance().loggedOut(callback)) return;
        c2cHistory.remove(key(V2TIMManager.getInstance().getLoginUser(), userID));
        V2TIMManager.answer(callback, 0, null);
    }

    /** Up to count messages older than lastMsg (all when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
            V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.getInstance().loggedOut(callback)) return;
        List<V2TIMMessage> all = c2cHistory.getOrDefault(key(V2TIMManager.getInstance().getLoginUser(), userID), Collections.emptyList());
        int end = lastMsg == null ? all.size() : Math.max(all.indexOf(lastMsg), 0);
        List<V2TIMMessage> page = new ArrayList<>(all.subList(Math.max(end - count, 0), end));
        Collections.reverse(page);
        V2TIMManager.post(() -> callback.onSuccess(page));
    }
}
