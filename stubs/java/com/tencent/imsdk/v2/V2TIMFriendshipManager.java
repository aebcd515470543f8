// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native, cannot run here): each user's friend list in
// memory; friends are mutual (added both ways; the ids stand for the SDK's friend infos).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class V2TIMFriendshipManager {
    static final int ERR_NOT_FRIEND = 31704;
    static final int ERR_ALREADY_FRIEND = 30515;
    private final Map<String, Set<String>> friends = new HashMap<>();

    private Set<String> of(String userID) {
        return friends.computeIfAbsent(userID, id -> new TreeSet<>());
    }

    /** Adds userID as a friend of the logged-in user, and the other way round. */
    public void addFriend(String userID, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (V2TIMManager.getInstance().loggedOut(callback)) return;
        String me = V2TIMManager.getInstance().getLoginUser();
        // The add always succeeds at once; in the SDK, the other user's allowType setting can
        // require confirmation or refuse the add.
        boolean added = of(me).add(userID);
        of(userID).add(me);
        V2TIMFriendOperationResult result = new V2TIMFriendOperationResult(userID, added ? 0 : ERR_ALREADY_FRIEND, added ? "" : "already friend");
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    /** The logged-in user's friends' ids, in order. */
    public void getFriendList(V2TIMValueCallback<List<String>> callback) {
        if (V2TIMManager.getInstance().loggedOut(callback)) return;
        List<String> ids = new ArrayList<>(of(V2TIMManager.getInstance().getLoginUser()));
        V2TIMManager.post(() -> callback.onSuccess(ids));
    }

    /** One result per id: 0 when it was a friend and is removed (deleteType 2: on both sides), ERR_NOT_FRIEND otherwise. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType,
            V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (V2TIMManager.getInstance().loggedOut(callback)) return;
        String me = V2TIMManager.getInstance().getLoginUser();
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            boolean removed = of(me).remove(id);
            if (deleteType == 2) of(id).remove(me);
            results.add(new V2TIMFriendOperationResult(id, removed ? 0 : ERR_NOT_FRIEND, removed ? "" : "not friend"));
        }
        if (callback != null) V2TIMManager.post(() -> callback.onSuccess(results));
    }
}
