/*
 * Groups build and server settings: the running build comes from the package name, and the server
 * type comes from SPUtils.
 */
package com.evtevex.utils.constant

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils

class AppConstants {

    /** The branded builds (majia) of the app; the running one is matched by package name. */
    enum class MAJIA { COMEMEET, SEARCHLOVE, ASJY, WEMISS, MEET, HUXI, CITYMET, FOREGATHER }

    /**
     * pname is the string stored under KEY_SERVER_TYPE and returned by serverType.
     */
    enum class ServeType(val pname: String) {
        RELEASE("release"), TEST("test"), DEVELOP("develop"), DEVELOP_LOCAL("develop_local")
    }

    enum class SPEED_TYPE(val state: Int) {
        NORMAL_CALL_VIDEO(1), NORMAL_CALL_AUDIO(2)
    }

    companion object {
        /**
         * serverType reads this key on every call with no caching, so a newly stored value shows
         * on the next read.
         */
        const val KEY_SERVER_TYPE = "key_server_type"

        /** The build whose name ends the package name (com.gdyffs.comemeet -> COMEMEET). */
        fun pName(): MAJIA {
            val pkg = AppUtils.getAppPackageName().lowercase()
            // A package ending in comemeet also ends in meet; COMEMEET wins only because it is
            // listed before MEET. A package matching no name falls back to COMEMEET.
            return MAJIA.values().firstOrNull { pkg.endsWith(it.name.lowercase()) } ?: MAJIA.COMEMEET
        }

        /** The chosen server's [ServeType.pname]; release unless switched in the test tools. */
        fun serverType(): String =
            SPUtils.getInstance().getString(KEY_SERVER_TYPE, ServeType.RELEASE.pname)

        fun simpleName(): String = AppUtils.getAppName()
    }
}
