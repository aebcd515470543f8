// Stand-in for the MMBeauty SDK's (vendor-obfuscated) feature licence check: no beauty engine runs here, so no feature is supported.
package com.mm.beauty.h;

public class f_2 {
    public static final f_2 d = new f_2();

    /** Whether the licensed engine supports the feature id. */
    public boolean f(Object featureId) {
        return false;
    }
}
