/*
 * Passes a successful UserLogin to the listener. On an API error it runs the base handling, shows
 * the message as a short toast, then passes the string "1".
 */
package com.evtevex.utils.net

import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.bean.UserLogin
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.listener.ModelListener

/**
 * 登录结果回调
 */
class LoginListener(private val listener: AnyListener) : ModelListener<UserLogin>() {

    override fun onApiError(e: ApiException) {
        super.onApiError(e)
        ToastUtils.showShort(e.msg)
        listener.result("1")
    }

    override fun onSuccess(data: UserLogin?) {
        listener.result(data)
    }
}
