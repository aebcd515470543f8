package com.galrilix.meet.application

import android.app.Application
import app.widget.OaidHelper
import com.blankj.utilcode.util.Utils

/** Initialisation that waits for the user's agreement: utilcode, then the device ids. */
object InitApp {
    fun init(application: Application) {
        Utils.init(application)
        OaidHelper.fetchDeviceIds(application, null)
    }
}
