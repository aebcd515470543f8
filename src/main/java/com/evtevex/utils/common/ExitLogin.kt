/*
 * Two exits: one signs out and then sends the top screen to login, the other closes the whole app.
 */
package com.evtevex.utils.common

import com.blankj.utilcode.util.ActivityUtils
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.util.FProcessUtil
import com.tencent.qcloud.meet_tim.TIMHelperJava

object ExitLogin {

    /** Signs the user out: the cached user and the IM session are dropped and the login screen replaces every open screen. */
    fun exitLogin() {
        UserManager.clear()
        TIMHelperJava.logout()
        // With no top activity it returns here, after the user and IM state were already cleared,
        // so no screen is opened or finished.
        val top = FProcessUtil.topActivity ?: return
        RouterManager.openLoginActivity(top, "", true)
        ActivityUtils.finishAllActivities()
    }

    /** Closes every activity of the app. */
    fun exitApp() {
        ActivityUtils.finishAllActivities()
    }
}
