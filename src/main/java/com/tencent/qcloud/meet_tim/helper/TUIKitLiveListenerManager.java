/*
 * A process-wide holder for one BaseCallListener, which call screens set and clear and other code
 * can ask to refresh user info.
 */
package com.tencent.qcloud.meet_tim.helper;

/** Holds the listener of the call screen that is showing, if any. */
public class TUIKitLiveListenerManager {
    private static final TUIKitLiveListenerManager INSTANCE = new TUIKitLiveListenerManager();
    private BaseCallListener baseCallListener;

    public static TUIKitLiveListenerManager getInstance() {
        return INSTANCE;
    }

    public BaseCallListener getBaseCallListener() {
        return baseCallListener;
    }

    /**
     * Replaces any earlier listener; null clears it.
     */
    public void setBaseCallListener(BaseCallListener baseCallListener) {
        this.baseCallListener = baseCallListener;
    }

    public interface BaseCallListener {
        void refreshUserInfo();
    }
}
