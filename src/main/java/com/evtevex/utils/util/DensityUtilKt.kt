/*
 * Converts dp to px through uCrop's ScreenUtils and the application context, and returns the
 * result as a Float.
 */
@file:JvmName("DensityUtilKt")

package com.evtevex.utils.util

import com.yalantis.ucrop.util.ScreenUtils
import com.evtevex.utils.base.MyContentProvider


fun dp2px(dipValue: Float):Float{
    return ScreenUtils.dip2px(MyContentProvider.getApplicationContext(),dipValue).toFloat()
}
