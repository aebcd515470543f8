/*
 * Keeps one eagerly created instance whose single GeneralConfig is shared, so a value set through
 * getConfigs().getGeneralConfig() is seen by every later caller.
 */
package com.tencent.qcloud.meet_tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }
}
