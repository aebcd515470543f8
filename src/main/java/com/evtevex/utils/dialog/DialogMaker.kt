/*
 * Keeps at most one spinner dialog in a shared field. Showing a new one first closes the old, and
 * dismissing clears the field, so the calls can be repeated in any order.
 */
package com.evtevex.utils.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.ProgressBar
import com.blankj.utilcode.util.ActivityUtils

/** One small, non-cancelable progress dialog at a time. */
object DialogMaker {
    private var progressDialog: Dialog? = null

    fun showProgressDialog(activity: Activity?) {
        // No dialog is shown for a null, finishing or destroyed activity, because showing one
        // there fails.
        if (activity == null || !ActivityUtils.isActivityAlive(activity)) return
        // Closes any earlier dialog first, so the field never loses track of one that is still
        // showing.
        dismissProgressDialog()
        progressDialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
    }

    fun dismissProgressDialog() {
        // The field is cleared before the dismiss, so a dismiss that throws still leaves no stale
        // dialog, and a second call does nothing.
        val dialog = progressDialog ?: return
        progressDialog = null
        // dismiss can throw once the owning window is gone; the error is only printed.
        try {
            if (dialog.isShowing) dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
