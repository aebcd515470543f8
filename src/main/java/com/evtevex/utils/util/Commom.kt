/*
 * Shows a short toast through ToastUtils.
 */
package com.evtevex.utils.util

import com.blankj.utilcode.util.ToastUtils

object Commom {
    fun toast(msg: String?) {
        ToastUtils.showShort(msg)
    }
}
