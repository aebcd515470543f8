/*
 * Converts between dp and pixels and reads screen and system bar sizes through the application
 * context from MyContentProvider, so no Activity is needed. Each call reads the current
 * DisplayMetrics or platform resources, and nothing is cached.
 */
package com.evtevex.utils.util

import com.evtevex.utils.base.MyContentProvider

object DensityUtil {

  /**
   * 不同分辨率下尺寸经常需要做处理，这里提供了一个dip2px的函数，开发者使用时
   * 只需将要处理的值（以dpi为单位）传入，就可以得到相对应px值
   */
  fun dip2px(dipValue: Float): Int {
    val scale = MyContentProvider.getApplicationContext().resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10.3 dp at density 2.0 gives 20.6
    // + 0.5 = 21.1, so 21.
    return (dipValue * scale + 0.5f).toInt()
  }

  //---------------------------------------------------------------

  fun getHeightInPx(): Int {
    return MyContentProvider.getApplicationContext().resources.displayMetrics.heightPixels
  }

  fun getHeightInDp(): Int {
    // The value is rounded through px2dip, so 1920 px at density 3.0 gives 640 dp.
    return px2dip(getHeightInPx().toFloat())
  }

  fun getWidthInDp(): Int {
    return px2dip(getWidthInPx().toFloat())
  }

  fun getWidthInPx(): Int {
    return MyContentProvider.getApplicationContext().resources.displayMetrics.widthPixels
  }

  fun px2dip(pxValue: Float): Int {
    val scale = MyContentProvider.getApplicationContext().resources.displayMetrics.density
    // This is the same rounding in reverse: 75 px at density 2.0 gives 37.5 + 0.5 = 38.
    return (pxValue / scale + 0.5f).toInt()
  }

  fun getStatusBarHeight(): Int {
    var statusBarHeight = 0
    val resourceId =
        MyContentProvider.getApplicationContext().resources.getIdentifier("status_bar_height",
            "dimen", "android")
    // getIdentifier returns 0 when the platform defines no status_bar_height, so the result stays
    // 0.
    if (resourceId > 0) {
      statusBarHeight =
          MyContentProvider.getApplicationContext().resources.getDimensionPixelSize(resourceId)
    }
    return statusBarHeight
  }

  fun getNavigationBarHeight(): Int {
    val resources = MyContentProvider.getApplicationContext().resources
    val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    // Returns 0 when the platform has no config_showNavigationBar resource, or it is false.
    return if (id != 0 && resources.getBoolean(id)) {
      // This is looked up only when the platform reports that a navigation bar is shown.
      val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
      resources.getDimensionPixelSize(resourceId)
    } else {
      0
    }
  }
}
