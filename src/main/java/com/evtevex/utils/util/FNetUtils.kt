/*
 * Finds the device's public IP address by fetching a page over HTTP and pulling a value out of the
 * body, and hands the result back through listener callbacks. refreshCurIp runs requestIp1 in a
 * GlobalScope coroutine, so the blocking request stays off the caller's thread. It then stores the
 * answer in the shared currentIp, falling back to a local interface address when the request
 * reports null. Last, it sets ipIsInitializer and tells its own listener whether the address is
 * non-empty. requestIp2 is a separate request that returns raw bracketed text.
 */
package com.evtevex.utils.util

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.inter.StrListener
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object FNetUtils {

    /**
     * This becomes true after the first refresh callback, whether or not an address was found.
     */
    var ipIsInitializer = false
    /**
     * This stays empty until a refresh completes, and a refresh can leave it empty.
     */
    var currentIp = ""

    fun refreshCurIp(listener: AnyListener2<Boolean>? = null) {
        GlobalScope.launch {
            requestIp1(object : StrListener {
                override fun result(str: String?) {
                    // The NetworkUtils fallback, which asks for an IPv4 address, applies only to
                    // null. An empty string from requestIp1 (no cip key) is kept, and the listener
                    // is told false.
                    currentIp = str ?: NetworkUtils.getIPAddress(true)
                    ipIsInitializer = true
                    if (StringUtils.isEmpty(currentIp)) {

                        listener?.result(false)
                    } else {
                        listener?.result(true)
                    }
                }
            })

        }
    }

    //获取真实的ip
    fun requestIp1(listener: StrListener?) {
        // This blocks the calling thread. It reports the parsed address, or null when the status
        // is not 200 or any step throws.
        try {
            //建立链接
            val url = URL("http://pv.sohu.com/cityjson?ie=utf-8")
            //打开连接
            var conn: HttpURLConnection = url.openConnection() as HttpURLConnection

            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = conn.inputStream

                val bufferedReader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
                val stringBuilder = StringBuilder()
                var line: String? = ""
                do {
                    line = bufferedReader.readLine()
                    if (line == null) {
                        break
                    }
                    stringBuilder.append(line).append("\n")
                } while (true)

                // Only the text from the first '{' to the first '}' is parsed: for the body v =
                // {"cip":"ip"}; the indices are 4 and 15, and substring(4, 16) is {"cip":"ip"}. If
                // there is no brace, substring throws and the catch reports null.
                val startIndex = stringBuilder.indexOf("{")
                val endIndex = stringBuilder.indexOf("}")
                inputStream.close()
                val jsonObject = JSONObject(stringBuilder.substring(startIndex, endIndex + 1))
                // A missing key gives "" rather than null.
                val cip = jsonObject.optString("cip", "")
                listener?.result(cip)
                return
            }
            // Any other status reports null too, so that refreshCurIp can fall back.
            listener?.result(null)

        } catch (e: Throwable) {
            listener?.result(null)
        }
    }


    /**
     * This follows the same request-and-read steps as requestIp1, but decodes the body as GB2312
     * and does no JSON parsing. Failure reports an empty string rather than null.
     */
    fun requestIp2(listener: StrListener?) {
        try {
            //建立链接
            val url = URL("http://1212.ip138.com/ic.asp")
            //打开连接
            var conn: HttpURLConnection = url.openConnection() as HttpURLConnection

            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = conn.inputStream

                val bufferedReader = BufferedReader(InputStreamReader(inputStream, "gb2312"))
                val stringBuilder = StringBuilder()
                var line: String? = ""
                do {
                    line = bufferedReader.readLine()
                    if (line == null) {
                        break
                    }
                    stringBuilder.append(line).append("\n")
                } while (true)

                val startIndex = stringBuilder.indexOf("[")
                val endIndex = stringBuilder.indexOf("]")
                inputStream.close()
                // The brackets are kept in the result: for the body a [x] b, the indices are 2 and
                // 4, and the result is [x].
                listener?.result(stringBuilder.substring(startIndex, endIndex + 1))
                return
            }
            listener?.result("")

        } catch (e: Throwable) {
            listener?.result("")
        }
    }


}
