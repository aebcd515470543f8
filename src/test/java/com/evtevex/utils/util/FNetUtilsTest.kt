/*
 * Checks that FNetUtils.refreshCurIp falls back to NetworkUtils' device address when the IP
 * service cannot be reached or answers an error. HTTP is routed through a local proxy set in
 * system properties. Each case resets ipIsInitializer so the refresh runs, and clears the proxy
 * properties afterwards so later requests go direct. The dp and px helpers are checked under hdpi.
 */
package com.evtevex.utils.util

import com.blankj.utilcode.util.NetworkUtils
import com.evtevex.utils.inter.AnyListener2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FNetUtilsTest {
    /** Reaches the IP service through a proxy on [port] and checks that the device's address is taken instead. */
    private fun fallsBackThroughProxy(port: Int) {
        // The JVM-wide http.proxyHost and http.proxyPort properties send plain HTTP through the
        // given local port.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", "$port")
        try {
            // Resetting the flag first makes the refresh run, and lets the assertion below see it
            // set again.
            FNetUtils.ipIsInitializer = false
            val answers = LinkedBlockingQueue<Boolean>()
            FNetUtils.refreshCurIp(object : AnyListener2<Boolean> {
                override fun result(str: Boolean?) = answers.put(str!!)
            })
            // The listener may answer on another thread, so a blocking queue carries its answer.
            // It waits up to 10 seconds, and a timeout gives null.
            val answer = answers.poll(10, TimeUnit.SECONDS)
            assertTrue(FNetUtils.ipIsInitializer)
            assertEquals(NetworkUtils.getIPAddress(true), FNetUtils.currentIp)
            // The listener reports true only when some address was found.
            assertEquals(FNetUtils.currentIp.isNotEmpty(), answer)
        } finally {
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
        }
    }

    @Test
    fun anUnreachableIpServiceFallsBackToTheDeviceAddress() {
        // The IP service is reached through a proxy on a closed local port, so it cannot answer.
        fallsBackThroughProxy(ServerSocket(0).use { it.localPort })
    }

    @Test
    fun anIpServiceAnsweringAnErrorFallsBackToTheDeviceAddress() {
        // Port 0 lets the OS pick a free port, which is read back through proxy.address.
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 500 with no body, shown by the length -1, and closes the exchange.
        proxy.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        proxy.start()
        try {
            fallsBackThroughProxy(proxy.address.port)
        } finally {
            proxy.stop(0)
        }
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun dpAndPxConvertWithTheDisplayDensityRoundedToTheNearest() {
        // hdpi has density 1.5, so 3 dp is 4.5 px, rounded to 5, and 100 px is about 66.7 dp,
        // rounded to 67.
        assertEquals(listOf(5, 67), listOf(DensityUtil.dip2px(3f), DensityUtil.px2dip(100f)))
        // dp2px returns a float: 1.2 × 1.5 = 1.8, rounded to 2.
        assertEquals(2f, dp2px(1.2f))
        assertEquals(0, DensityUtil.getNavigationBarHeight()) // this device's config_showNavigationBar is false
    }
}
