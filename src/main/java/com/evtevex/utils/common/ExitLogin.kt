package com.evtevex.utils.common

import com.blankj.utilcode.util.ActivityUtils
import com.evtevex.utils.manager.UserManager

object ExitLogin {

    /** Signs the user out: the cached user is dropped. */
    fun exitLogin() {
        UserManager.clear()
    }

    /** Closes every activity of the app. */
    fun exitApp() {
        ActivityUtils.finishAllActivities()
    }
}
