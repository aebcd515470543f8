/*
 * Checks runtime permissions against the current screen. When any permission is missing, it starts
 * a request whose outcome arrives later through the listener. The boolean return reports only the
 * state at call time.
 */
package com.evtevex.utils.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils

/**
 * Permission checks. Each check returns true when every permission is already held; otherwise it
 * calls [PermissionInterface.granting], requests them and answers granted() or denied(), and
 * returns false.
 */
object PermissionUtilF {

    interface PermissionInterface {
        fun granted()
        fun denied()
        fun granting()
    }

    fun checkCameraAndStoragePermission(listener: PermissionInterface): Boolean = check(
        listener, Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    fun checkVideoCallPermission(listener: PermissionInterface): Boolean =
        check(listener, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    fun checkAudioCallPermission(listener: PermissionInterface): Boolean =
        check(listener, Manifest.permission.RECORD_AUDIO)

    private fun check(listener: PermissionInterface, vararg permissions: String): Boolean {
        // Falls back to the application context when FProcessUtil has no top activity.
        val context = FProcessUtil.topActivity ?: Utils.getApp()
        // all() on an empty array is true, so a call with no permissions would return true without
        // asking.
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            return true
        }
        listener.granting()
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = listener.granted()
            override fun onDenied() = listener.denied()
        }).request()
        // False here does not mean denied; the answer comes later in granted() or denied().
        return false
    }
}
