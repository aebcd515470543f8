/*
 * Checks how ApiURL picks base URLs and IM ids. With no stored server type it serves the release
 * set, and initBaseUrls replaces that set and reports through its listener. A stored ServeType in
 * SPUtils then switches the IM ids. IM is logged in first so the test can see whether a new IM app
 * id logs it out. The finally block restores the release values, so later code in the same process
 * reads them again.
 */
package com.evtevex.utils.net

import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.constant.AppConstants.ServeType
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.IntListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.meet_tim.uikit.TUIKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class ApiURLTest {
    private val sp = SPUtils.getInstance()

    /**
     * Stores the type's pname under KEY_SERVER_TYPE, the key whose value the getters below are
     * seen to switch on.
     */
    private fun serverIs(type: ServeType) = sp.put(AppConstants.KEY_SERVER_TYPE, type.pname)

    private fun ids() = listOf(ApiURL.getTenImAppId(), ApiURL.getTenImServiceIM())

    @Test
    fun serverTypePicksHostsAndIdsAndInitBaseUrlsReplacesReleaseOnly() {
        StandIn.server
        // Removing the key first makes the captured values the release set, which the finally
        // block restores.
        sp.remove(AppConstants.KEY_SERVER_TYPE)
        val release = listOf(ApiURL.getBaseFmUrl(), ApiURL.getBaseH5Url(), ApiURL.getSocketUrl())
        val releaseIds = ids()
        TUIKit.login("2", "sig-2", null)
        StandIn.until { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
        try {
            var got: Any? = null
            NetCommon.requestBaseUrl(object : AnyListener { override fun result(str: Any?) { got = str } })
            StandIn.until { got != null }
            assertEquals(0, got) // the server's IM app id is the stored one: IM stays logged in
            assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().loginStatus)

            // The app id 1400000009 differs from the stored one, so the listener gets 1 and IM is
            // logged out, unlike the 0 seen above.
            ApiURL.initBaseUrls("http://127.0.0.1:18765/r/", "http://127.0.0.1:18765/r/h5/", "ws://127.0.0.1:18765/r", 1400000009, "777",
                object : IntListener { override fun result(m: Int) { got = m } })
            assertEquals(1, got)
            assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().loginStatus)
            assertEquals(listOf("http://127.0.0.1:18765/r/", "http://127.0.0.1:18765/r/h5/", "ws://127.0.0.1:18765/r"),
                listOf(ApiURL.getBaseFmUrl(), ApiURL.getBaseH5Url(), ApiURL.getSocketUrl()))
            assertEquals(listOf(1400000009, "777"), ids())
            // Passing true to the FM and H5 getters still returns the release URLs captured at the
            // start, even after the replacement.
            assertEquals(release.take(2), listOf(ApiURL.getBaseFmUrl(true), ApiURL.getBaseH5Url(true)))

            serverIs(ServeType.TEST)
            // Under TEST the URLs are the release ones captured at the start, not the ones set by
            // initBaseUrls.
            assertEquals(release, listOf(ApiURL.getBaseFmUrl(), ApiURL.getBaseH5Url(), ApiURL.getSocketUrl()))
            assertEquals(listOf(1400000002, "10002"), ids())
            serverIs(ServeType.DEVELOP_LOCAL)
            assertEquals(listOf(1400000003, "10003"), ids())
            // DEVELOP gives the same ids as DEVELOP_LOCAL.
            serverIs(ServeType.DEVELOP)
            assertEquals(listOf(1400000003, "10003"), ids())
        } finally {
            sp.remove(AppConstants.KEY_SERVER_TYPE)
            // The restoring call passes no listener, so the restore does not wait on a callback.
            ApiURL.initBaseUrls(release[0], release[1], release[2], releaseIds[0] as Int, releaseIds[1] as String)
        }
    }
}
