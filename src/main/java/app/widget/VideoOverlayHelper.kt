/*
 * Shows a full-screen black overlay on the top activity with a video view and a cover image over
 * it, and removes it again. showVideoOverlay stacks the video and the cover in a FrameLayout
 * tagged with a fixed id and adds it to the activity's content view. The first status callback
 * from the video hides the cover, and a tap on the overlay removes it. removeOverlay finds the
 * overlay by that same id. Both methods work on FProcessUtil.topActivity; the context argument is
 * used only for loading the cover image.
 */
package app.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.gdyffs.comemeet.R
import com.galrilix.meet.widget.FullTextureView
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.util.FProcessUtil

/**
 * 视频浮层工具类
 */
object VideoOverlayHelper {

    /**
     * 显示视频浮层
     * @param context 上下文
     * @param videoUrl 视频地址
     * @param imgUrl 封面图地址
     */
    fun showVideoOverlay(context: Context?, videoUrl: String?, imgUrl: String?) {
        // 创建FrameLayout用于显示视频
        val frameLayout = FrameLayout(FProcessUtil.topActivity).apply {
            // removeOverlay depends on this id. Each showVideoOverlay call adds another overlay,
            // and each removeOverlay call removes one of them.
            id = 0xFFFFFF
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.black))
        }

        // 创建视频播放控件
        val videoView = FullTextureView(FProcessUtil.topActivity).apply {
            // Only the URL is set here; the overlay code never starts playback itself.
            setUrl(videoUrl)
        }

        // 创建封面图
        val imageView = ImageView(FProcessUtil.topActivity)
        // 视频状态回调时隐藏封面图
        videoView.setVideoStatus {
            // The callback ignores which status it received, so any status report hides the cover.
            imageView.visibility = View.GONE
        }

        // 添加视频和封面图到FrameLayout
        frameLayout.addView(videoView)
        // Added after the video, so the cover draws on top of it until it is hidden.
        frameLayout.addView(imageView)

        // 加载封面图
        ImageLoaderUtils.setNormalImage2(context, imgUrl, imageView, 0)

        // 添加到Activity
        val activity = FProcessUtil.topActivity
        val contentView = (activity.window.decorView as ViewGroup)
            .findViewById<FrameLayout>(android.R.id.content)
        // Attaching to android.R.id.content places the overlay above the activity's own layout.
        contentView.addView(frameLayout)

        // 点击浮层移除浮层
        frameLayout.setOnClickListener {
            // Removes the overlay from the content view it was added to, even if another activity
            // has come to the top since.
            contentView.removeView(frameLayout)
        }
    }

    /**
     * 隐藏浮层
     * @return true-已移除浮层; false-无浮层
     */
    fun removeOverlay(): Boolean {
        val activity = FProcessUtil.topActivity
        val decorView = activity.window.decorView as ViewGroup
        val contentView = decorView.findViewById<FrameLayout>(android.R.id.content)
        val overlayView = contentView.findViewById<FrameLayout>(0xFFFFFF)
        // Returns false, removing nothing, when the top activity's content view has no view with
        // the overlay id.
        if (overlayView != null) {
            contentView.removeView(overlayView)
            return true
        }
        return false
    }
}
