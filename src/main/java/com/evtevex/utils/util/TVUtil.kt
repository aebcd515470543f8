/*
 * Sets a left drawable of a given pixel size on a TextView.
 */
package com.evtevex.utils.util

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object TVUtil {
    /** Puts the drawable, scaled to [size] x [size] px, left of the text. */
    fun drawableLeft(tv: TextView, @DrawableRes res: Int, size: Int) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here; a null
        // drawable just removes the left icon.
        val d = ContextCompat.getDrawable(tv.context, res)?.apply { setBounds(0, 0, size, size) }
        // Top, right and bottom drawables are cleared by this call.
        tv.setCompoundDrawables(d, null, null, null)
    }
}
