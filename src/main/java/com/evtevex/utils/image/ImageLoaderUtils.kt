/*
 * Glide loads used by the app's screens. Plain loads and avatars both apply the placeholder, when
 * it is non-zero, for loading and for errors alike. Avatars use the private CircleBorder
 * transformation: a circle crop, then a ring drawn on the cropped bitmap. CircleBorder defines
 * equals, hashCode and a disk key from its border and colour, so equal settings reuse Glide's
 * cached results.
 */
package com.evtevex.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Glide image loads used across the app. */
object ImageLoaderUtils {

    /** Plain load of [url], showing [placeholder] (when not 0) while loading and on error. */
    fun setNormalImage2(context: Context?, url: String?, imageView: ImageView, @DrawableRes placeholder: Int) {
        // A null context falls back to the ImageView's own.
        var request = Glide.with(context ?: imageView.context).load(url)
        // 0 means no placeholder, so neither the loading nor the error drawable is set.
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        request.into(imageView)
    }

    /** An avatar: circle crop with a [border]px ring in [color]; see [displayImageBorder]. */
    fun setImAvatarBorder(context: Context, url: String?, imageView: ImageView, size: Int, border: Int,
                          @DrawableRes placeholder: Int, noBorder: Boolean, color: String?) {
        displayImageBorder(context, url, imageView, size, border, placeholder, noBorder, color)
    }

    /**
     * Circle-cropped image, [size]px wide when above 0, ringed with a [border]px circle of [color]
     * ("#rrggbb") unless [noBorder], the border is 0 or the colour is empty.
     */
    fun displayImageBorder(context: Context, url: String?, imageView: ImageView, size: Int, border: Int,
                           @DrawableRes placeholder: Int, noBorder: Boolean, color: String?) {
        // Any one of these three conditions turns the ring off, and then the colour is never
        // parsed.
        val ring = if (noBorder || border <= 0 || color.isNullOrEmpty()) 0 else border
        var request = Glide.with(context).load(url)
            .transform(CircleBorder(ring, if (ring > 0) Color.parseColor(color) else 0))
        // override with one value asks Glide for a square size x size target.
        if (size > 0) request = request.override(size)
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        request.into(imageView)
    }

    private class CircleBorder(private val border: Int, private val color: Int) : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
            // A ring width of 0 or less returns the plain circle crop.
            if (border <= 0) return circle
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = border.toFloat()
                this.color = this@CircleBorder.color
            }
            // The ring's radius is measured from the shorter side, so it fits a bitmap that is not
            // square.
            val r = minOf(circle.width, circle.height) / 2f
            // A stroke is centred on its path, so the circle is drawn half the border inside the
            // edge. For a 100px image with border 4: r 50, path at 48, ink from 46 to 50.
            Canvas(circle).drawCircle(circle.width / 2f, circle.height / 2f, r - border / 2f, paint)
            return circle
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // The slash keeps border and colour apart, so border 1 with colour 23 and border 12
            // with colour 3 give different keys.
            messageDigest.update("CircleBorder$border/$color".toByteArray())
        }

        /**
         * Glide compares transformations when it builds cache keys, so these two methods must
         * match updateDiskCacheKey.
         */
        override fun equals(other: Any?) = other is CircleBorder && other.border == border && other.color == color

        override fun hashCode() = 31 * border + color
    }
}
