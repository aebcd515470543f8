/*
 * Reads the device OAID and hands it to a listener, using an empty string as the single "no id"
 * result. fetchOaid first asks OaidProvider whether OAID is supported. If it is not, it answers ""
 * at once on the calling thread; otherwise OaidCallback receives the provider's answer, stores a
 * non-empty id under "key_oaid" and forwards it. fetchDeviceIds chains OaidResultHandler behind
 * fetchOaid. That handler moves to the UI thread, stores the result again and wraps it in a
 * Local5StringBean.
 */
package app.widget

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.evtevex.utils.bean.Local5StringBean
import com.evtevex.utils.constant.MC
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.L
import oaid.OaidListener
import oaid.OaidProvider

/**
 * OAID获取工具类
 */
object OaidHelper {

    /**
     * 初始化获取OAID
     * @param cxt 上下文
     * @param listener 回调监听
     */
    fun fetchOaid(cxt: Context, listener: AnyListener2<String>) {
        if (!OaidProvider.isSupported(cxt)) {
            // 不支持OAID
            L.m(MC.M_OAID, "supported::false")
            // The unsupported case calls back synchronously, before fetchOaid returns.
            listener.result("")
        } else {
            // 支持OAID
            OaidProvider.getOaid(cxt, OaidCallback(listener))
        }
    }

    /**
     * 获取OAID并保存
     * @param cxt 上下文
     * @param listener 回调监听
     */
    fun fetchDeviceIds(cxt: Context, listener: AnyListener2<Local5StringBean>?) {
        // The handler may be given a null listener; the values are still saved.
        fetchOaid(cxt, OaidResultHandler(cxt, listener))
    }

    /**
     * OAID回调实现
     */
    private class OaidCallback(private val listener: AnyListener2<String>) : OaidListener {
        override fun onOaidResult(s: String?) {
            try {
                // Null and empty results both go to "" without logging or saving anything.
                if (StringUtils.isEmpty(s)) {
                    listener.result("")
                    return
                }
                L.m(MC.M_OAID, "supported::true, oaid:$s")
                SPUtils.getInstance().put("key_oaid", s)
                listener.result(s)
            } catch (e: Exception) {
                NetCommon.feedbackErrorInfo("1", "获取OAID", "获取OAID异常", "2204231243", e.toString(), null)
                L.m(MC.M_OAID, "exception::$e")
                listener.result("")
            }
        }

        /**
         * The exception is dropped without logging, and callers see the same "" as the unsupported
         * case.
         */
        override fun onOaidError(e: Exception?) {
            listener.result("")
        }
    }

    /**
     * OAID结果处理
     * 保存结果并通知监听者
     */
    private class OaidResultHandler(
        private val context: Context,
        private val listener: AnyListener2<Local5StringBean>?
    ) : AnyListener2<String> {

        override fun result(s: String?) {
            // The hop to the main thread happens whichever thread the provider calls back on.
            ThreadUtils.runOnUiThread { saveAndNotify(s, context, listener) }
        }

        private fun saveAndNotify(s: String?, cxt: Context, listener: AnyListener2<Local5StringBean>?) {
            // On an empty result, key_imei is cleared and any key_oaid stored earlier is kept.
            if (StringUtils.isEmpty(s)) {
                // OAID为空，保存空IMEI
                SPUtils.getInstance().put("key_imei", "")
                listener?.result(Local5StringBean("", ""))
            } else {
                // 保存OAID
                SPUtils.getInstance().put("key_oaid", s)
                // The OAID goes in the first field of the bean, and the second field is always "".
                listener?.result(Local5StringBean(s, ""))
            }
        }
    }
}
