package com.evtevex.utils.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import com.evtevex.utils.R
import com.evtevex.utils.inter.AnyListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {

    @Test
    fun agreeingAnswersOneAndClosesTheAgreementDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<Any?>()
        DialogUtils.showAgreementDialog(activity, object : AnyListener {
            override fun result(str: Any?) {
                answers += str
            }
        })
        assertNotNull(activity.findViewById<View>(R.id.dialogplus_outmost_container))

        activity.findViewById<View>(R.id.tvAgree).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf("1"), answers)
        assertNull(activity.findViewById<View>(R.id.dialogplus_outmost_container))
    }
}
