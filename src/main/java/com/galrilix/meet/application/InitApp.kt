/*
 * onCreate sets up utilcode only. init repeats that for the given application and then calls
 * OaidHelper.fetchDeviceIds with a null second argument.
 */
package com.galrilix.meet.application

import android.app.Application
import app.widget.OaidHelper
import com.blankj.utilcode.util.Utils

/** The Application: utilcode on start (as its library provider would), the rest once the user has agreed. */
class InitApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }

    companion object {
        fun init(application: Application) {
            Utils.init(application)
            OaidHelper.fetchDeviceIds(application, null)
        }
    }
}
