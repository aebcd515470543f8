/*
 * A TextureView that is its own surface listener. When the surface appears, it builds a looping
 * MediaPlayer for the stored url; when the surface goes, it releases that player. setUrl must come
 * before the surface is available, since nothing else starts playback.
 */
package com.galrilix.meet.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView

/** Plays [setUrl]'s video in a loop once its surface is available; reports [STATUS_PLAYING] when playback starts. */
class FullTextureView(context: Context) : TextureView(context), TextureView.SurfaceTextureListener {
    private var url: String? = null
    private var videoStatus: ((Int) -> Unit)? = null
    private var player: MediaPlayer? = null

    init {
        surfaceTextureListener = this
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setVideoStatus(status: (Int) -> Unit) {
        videoStatus = status
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Without a url no player is made and the view stays blank.
        val source = url ?: return
        player = MediaPlayer().apply {
            setSurface(Surface(surface))
            setDataSource(source)
            isLooping = true
            setOnPreparedListener {
                start()
                videoStatus?.invoke(STATUS_PLAYING)
            }
            // Returns at once; start and the status callback wait for the prepared callback.
            prepareAsync()
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        player?.release()
        player = null
        // Returning true lets TextureView release the surface texture itself.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    companion object {
        const val STATUS_PLAYING = 1
    }
}
