// Stand-in for uCrop's ScreenUtils (not shipped in the PictureSelector build served here).
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
