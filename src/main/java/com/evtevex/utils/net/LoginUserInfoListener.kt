/*
 * Forwards the User from a successful response to the listener; other outcomes are handled by
 * ModelListener2.
 */
package com.evtevex.utils.net

import com.evtevex.utils.bean.User
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.listener.ModelListener2

/**
 * 获取用户信息
 */
class LoginUserInfoListener(private val listener: AnyListener) : ModelListener2<User>() {

    override fun onSuccess(data: User?) {
        listener.result(data)
    }
}
