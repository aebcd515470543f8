package com.galrilix.meet.application

import android.app.Application
import com.blankj.utilcode.util.Utils

/** Initialisation that waits for the user's agreement. */
object InitApp {
    fun init(application: Application) {
        Utils.init(application)
    }
}
