// Stand-in for the MMBeauty SDK's (vendor-obfuscated) basic-beauty feature ids.
package com.mm.beauty.h;

public class b {
    public static final String FEATURE_BEAUTY_BIGEYE = "beauty_bigeye";
    public static final String FEATURE_BEAUTY_WHITEN = "beauty_whiten";
    public static final String FEATURE_BEAUTY_SMOOTH = "beauty_smooth";
    public static final String FEATURE_BEAUTY_RUDDY = "beauty_ruddy";
    public static final String FEATURE_BEAUTY_THINFACE = "beauty_thinface";
    public static final String FEATURE_BEAUTY_SHARPEN = "beauty_sharpen";
}
