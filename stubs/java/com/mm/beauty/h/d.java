// Stand-in for the MMBeauty SDK's (vendor-obfuscated) micro-shaping feature ids.
package com.mm.beauty.h;

public class d {
    public static final String FEATURE_MICRO_NOSEWIDTH = "micro_nosewidth";
    public static final String FEATURE_MICRO_FACEWIDTH = "micro_facewidth";
    public static final String FEATURE_MICRO_JAWSHAP = "micro_jawshap";
    public static final String FEATURE_MICRO_CHINLENGTH = "micro_chinlength";
    public static final String FEATURE_MICRO_FOREHEAD = "micro_forehead";
    public static final String FEATURE_MICRO_SHORTENFACE = "micro_shortenface";
    public static final String FEATURE_MICRO_NASOLABIAFOLDASEA = "micro_nasolabiafoldasea";
    public static final String FEATURE_MICRO_EYETILT = "micro_eyetilt";
    public static final String FEATURE_MICRO_EYEDISTANCE = "micro_eyedistance";
    public static final String FEATURE_MICRO_SKIN_SMOOTHING_EYES = "micro_skin_smoothing_eyes";
    public static final String FEATURE_MICRO_EYEHEIGHT = "micro_eyeheight";
    public static final String FEATURE_MICRO_NOSESIZE = "micro_nosesize";
    public static final String FEATURE_MICRO_NOSELIFT = "micro_noselift";
    public static final String FEATURE_MICRO_NOSERIDGEWIDTH = "micro_noseridgewidth";
    public static final String FEATURE_MICRO_NOSETIPZISE = "micro_nosetipzise";
    public static final String FEATURE_MICRO_LTHICKNESS = "micro_lthickness";
    public static final String FEATURE_MICRO_MOUTHSIZE = "micro_mouthsize";
    public static final String FEATURE_MICRO_JAW_WIDTH = "micro_jaw_width";
    public static final String FEATURE_MICRO_CHEEKBONEWIDTH = "micro_cheekbonewidth";
    public static final String FEATURE_MICRO_TEETHWHITEN = "micro_teethwhiten";
    public static final String FEATURE_MICRO_EYEBRIGHTEN = "micro_eyebrighten";
}
