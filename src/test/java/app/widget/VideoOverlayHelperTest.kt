/*
 * Checks that showVideoOverlay puts a FrameLayout with id 0xFFFFFF over the activity's content,
 * holding a FullTextureView and then an ImageView, and that a tap or removeOverlay takes it away.
 */
package app.widget

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import com.galrilix.meet.widget.FullTextureView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoOverlayHelperTest {
    @Test
    fun theOverlayCoversTheTopActivityUntilTappedOrRemoved() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        VideoOverlayHelper.showVideoOverlay(activity, "http://127.0.0.1:18765/files/v.mp4", "")
        val overlay = content.findViewById<FrameLayout>(0xFFFFFF)
        assertTrue(overlay.getChildAt(0) is FullTextureView && overlay.getChildAt(1) is ImageView)
        // A tap on the overlay itself removes it from the content view.
        overlay.performClick()
        assertNull(content.findViewById(0xFFFFFF))

        VideoOverlayHelper.showVideoOverlay(activity, "http://127.0.0.1:18765/files/v.mp4", "")
        // The listed calls run in order: the first removes the new overlay and answers true, and
        // the second finds none and answers false.
        assertEquals(listOf(true, false), listOf(VideoOverlayHelper.removeOverlay(), VideoOverlayHelper.removeOverlay()))
    }
}
