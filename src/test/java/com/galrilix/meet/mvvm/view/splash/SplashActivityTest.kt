package com.galrilix.meet.mvvm.view.splash

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.galrilix.meet.widget.ActivityDialogSplash
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun freshInstallAsksForAgreementFirst() {
        SPUtils.getInstance().clear() // Blankj keeps its preferences across tests in one JVM
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityDialogSplash::class.java.name, next.component!!.className)
    }
}
