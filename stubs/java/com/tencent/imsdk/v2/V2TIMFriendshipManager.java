// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native, cannot run here): the friend list in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class V2TIMFriendshipManager {
    static final int ERR_NOT_FRIEND = 31704;
    private final Set<String> friends = new HashSet<>();

    /** One result per id: 0 when it was a friend and is removed, ERR_NOT_FRIEND otherwise. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType,
            V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (V2TIMManager.getInstance().loggedOut(callback)) return;
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            boolean removed = friends.remove(id);
            results.add(new V2TIMFriendOperationResult(id, removed ? 0 : ERR_NOT_FRIEND, removed ? "" : "not friend"));
        }
        if (callback != null) V2TIMManager.post(() -> callback.onSuccess(results));
    }
}
