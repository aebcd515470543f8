/*
 * Builds the invite share link and invite posters. createH5PosterQrCode must run first, off the UI
 * thread: it caches the QR card and downloads each configured poster into a map keyed by its URL.
 * createH5PosterImage then draws the cached poster, or a plain fill when that poster is missing,
 * and centers the QR card near its bottom edge.
 */
package com.evtevex.utils.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.evtevex.utils.bean.CommonResourceBean
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.ApiURL
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.util.concurrent.ConcurrentHashMap

/** Invite sharing: the invite page URL and the invite posters (poster image with the invite code's QR code at its foot). */
object H5PosterUtil {
    /**
     * The map is concurrent because createH5PosterQrCode fills it on a background thread while
     * posters may be drawn elsewhere.
     */
    private val posters = ConcurrentHashMap<String, Bitmap>()
    @Volatile
    private var codeCard: Bitmap? = null

    fun requestShareUrl(title: String): String =
        "${ApiURL.getBaseH5Url()}app/invite/index.html?uid=${UserManager.getUserId()}&title=${Uri.encode(title)}"

    /** Off the UI thread: draws the invite code's QR code and fetches the poster images it goes on. */
    fun createH5PosterQrCode(inviteCode: String) {
        codeCard = codeCard(inviteCode)
        CommonResourceBean.getCommonResource().invitation_poster_url_list?.forEach { url ->
            runCatching { Glide.with(Utils.getApp()).asBitmap().load(InitBean.imgAddPrefix(url)).submit().get() }
                .onSuccess { posters[url] = it }
        }
    }

    fun createH5PosterImage(url: String, inviteCode: String): Bitmap {
        val poster = posters[url]
        // A missing poster falls back to a 720 by 1280 canvas.
        val out = Bitmap.createBitmap(poster?.width ?: 720, poster?.height ?: 1280, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        if (poster != null) canvas.drawBitmap(poster, 0f, 0f, null) else canvas.drawColor(Color.parseColor("#6A5ACD"))
        // The cached card is drawn when present, whatever inviteCode is passed here. A card is
        // built on the spot only when none is cached.
        val card = codeCard ?: codeCard(inviteCode)
        // The card is centered horizontally and sits 40 pixels above the bottom. With a 720 by
        // 1280 canvas and a 240 card, it is drawn at x 240 and y 1000.
        canvas.drawBitmap(card, (out.width - card.width) / 2f, out.height - card.height - 40f, null)
        return out
    }

    private fun codeCard(inviteCode: String): Bitmap {
        // ZXing makes a bit matrix at least 240 by 240, with true for dark modules.
        val matrix = QRCodeWriter().encode(inviteCode, BarcodeFormat.QR_CODE, 240, 240)
        val card = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        // Each matrix cell becomes one pixel, black for set and white for clear.
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) card.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return card
    }
}
