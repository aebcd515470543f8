/*
 * Two unrelated view helpers: a Glide image load with optional rounded corners, and a touch-area
 * enlarger.
 */
package com.evtevex.utils.widget.bitmaptransformation

import android.app.Activity
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evtevex.utils.bean.InitBean

object GlideUtil {

    /** Loads url into the view, with rounded corners of radius px when radius > 0. */
    fun loadCornersIms(activity: Activity, url: String, view: ImageView, radius: Int) {
        // The url passes through InitBean.imgAddPrefix before Glide sees it; a radius of 0 or less
        // loads without any transform.
        val request = Glide.with(activity).load(InitBean.imgAddPrefix(url))
        (if (radius > 0) request.transform(RoundedCorners(radius)) else request).into(view)
    }

    /** Widens the view's touch area by px on every side (through its parent's TouchDelegate). */
    fun setTouchDelegate(view: View, px: Int) {
        val parent = view.parent as? View ?: return
        // Posted so the hit rectangle is read after layout. The negative inset grows it: px 10
        // turns (0,0,40,40) into (-10,-10,50,50).
        parent.post {
            val r = Rect()
            view.getHitRect(r)
            r.inset(-px, -px)
            // A parent holds only one TouchDelegate, so widening a second child of the same parent
            // replaces the first.
            parent.touchDelegate = TouchDelegate(r, view)
        }
    }
}
