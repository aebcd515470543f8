// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native, cannot run here): result of one friend operation.
package com.tencent.imsdk.v2;

/**
 * The fields have no public getters, unlike the SDK's getUserID, getResultCode and getResultInfo.
 */
public class V2TIMFriendOperationResult {
    final String userID;
    final int resultCode;
    final String resultInfo;

    V2TIMFriendOperationResult(String userID, int resultCode, String resultInfo) {
        this.userID = userID;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }
}
