/*
 * Runs the binding adapters on real views in a Robolectric activity: image source and visibility,
 * enabled and selected state, keyboard control for an EditText, and HTML to styled text.
 */
package app.widget

import android.app.Activity
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.gdyffs.comemeet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun imageIsSetOncePerIdAndHiddenForNoIdWhileEnabledAndSelectedFollow() {
        val image = ImageView(activity)
        BindingAdapters.setSrcRes(image, R.drawable.default_avatar)
        assertNotNull(image.drawable)
        image.setImageDrawable(null)
        // Passing the same id again leaves the cleared drawable null, so setSrcRes skips an id it
        // has already applied.
        BindingAdapters.setSrcRes(image, R.drawable.default_avatar)
        assertNull(image.drawable)
        // Id 0 hides the image but keeps its space (INVISIBLE, not GONE); a real id makes it
        // visible again.
        BindingAdapters.setSrcRes(image, 0)
        assertEquals(View.INVISIBLE, image.visibility)
        BindingAdapters.setSrcRes(image, R.drawable.default_avatar)
        assertEquals(View.VISIBLE, image.visibility)
        BindingAdapters.setViewEnabled(image, false)
        BindingAdapters.setViewSelected(image, true)
        assertEquals(false to true, image.isEnabled to image.isSelected)
    }

    @Test
    fun anActiveEditTextShowsTheKeyboardAndAnInactiveOneHidesIt() {
        val edit = EditText(activity)
        // The EditText must be in the window to take focus and the keyboard.
        activity.setContentView(edit)
        val keyboard = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        BindingAdapters.setEditTextActive(edit, true)
        assertTrue(keyboard.isSoftInputVisible && edit.hasFocus())
        BindingAdapters.setEditTextActive(edit, false)
        // Deactivating both hides the keyboard and turns off touch-mode focus.
        assertFalse(keyboard.isSoftInputVisible || edit.isFocusableInTouchMode)
    }

    @Test
    fun htmlBecomesStyledText() {
        // The <b> tag becomes a bold span over "hi" (0 to 2), and &amp; becomes a plain &.
        val text = HtmlHelper.toSpanned("<b>hi</b> &amp; you")
        assertEquals("hi & you", text.toString())
        // single() also fails if more than one span covers that range.
        assertEquals(Typeface.BOLD, text.getSpans(0, 2, StyleSpan::class.java).single().style)
    }
}
