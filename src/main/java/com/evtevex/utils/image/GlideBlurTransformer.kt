/*
 * Glide transformation that builds a smaller copy of the bitmap and blurs it in place. The blur
 * helper runs twice: first along rows, then along columns. Both passes work on one shared pixel
 * array, and the bitmap is returned at its reduced size.
 */
package com.evtevex.utils.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the image: it is scaled down by [sampling], then each pixel is averaged over a box of [radius]
 * pixels (capped at 25, as RenderScript's blur is), horizontally and then vertically.
 */
class GlideBlurTransformer(context: Context, private val radius: Int, private val sampling: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Sampling below 1 is treated as 1, and each side is kept at least 1, so a 0 sampling or a
        // tiny image never divides by zero or makes an empty bitmap. Sampling 4 turns a 100x60
        // image into 25x15.
        val s = sampling.coerceAtLeast(1)
        val w = (toTransform.width / s).coerceAtLeast(1)
        val h = (toTransform.height / s).coerceAtLeast(1)
        // The copy is mutable and ARGB_8888, which setPixels needs and the channel maths assumes.
        val out = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val px = IntArray(w * h)
        out.getPixels(px, 0, w, 0, 0, w, h)
        val r = radius.coerceIn(1, 25)
        // Rows pass: each of the h rows is w pixels long, one apart, and starts w pixels after the
        // last. In a 4x3 image, row 2 starts at index 8.
        blur(px, w, h, r, 1, w)
        // Columns pass: each of the w columns is h pixels long, w apart, and starts one pixel
        // after the last.
        blur(px, h, w, r, w, 1)
        out.setPixels(px, 0, w, 0, 0, w, h)
        return out
    }

    /** Box blur along lines of [len] pixels [step] apart; the [n] lines start [next] apart. */
    private fun blur(px: IntArray, len: Int, n: Int, r: Int, step: Int, next: Int) {
        // Each line is copied into its own buffer first, so averages read the original values and
        // not pixels this pass has already overwritten.
        val line = IntArray(len)
        for (l in 0 until n) {
            val o = l * next
            for (i in 0 until len) line[i] = px[o + i * step]
            for (i in 0 until len) {
                var a = 0; var rr = 0; var g = 0; var b = 0
                // The window is clipped at the ends, so edge pixels average fewer neighbours. With
                // r 2 and i 0 it covers 0..2, k 3; in the middle it covers 2r+1 pixels.
                val from = (i - r).coerceAtLeast(0)
                val to = (i + r).coerceAtMost(len - 1)
                for (j in from..to) {
                    val c = line[j]
                    // Each channel is summed separately; at most 51 values of 255, so the Int sums
                    // cannot overflow.
                    a += c ushr 24; rr += c shr 16 and 255; g += c shr 8 and 255; b += c and 255
                }
                val k = to - from + 1
                px[o + i * step] = (a / k shl 24) or (rr / k shl 16) or (g / k shl 8) or (b / k)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius and sampling are part of the key, so blurs with different settings are cached
        // apart.
        messageDigest.update("GlideBlurTransformer$radius$sampling".toByteArray())
    }
}
