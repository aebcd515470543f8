/*
 * Its onCreate captures the application context, and the companion hands that context to code that
 * has none of its own. The data methods do nothing.
 */
package com.evtevex.utils.base

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.blankj.utilcode.util.Utils

/** Created by the system before the Application runs; only keeps the application context. */
class MyContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The provider's context is attached before the system calls onCreate. Keeping
        // applicationContext avoids holding a shorter-lived context.
        appContext = context!!.applicationContext
        return true
    }

    /**
     * Every data call returns null or 0, so this provider serves no rows, types or changes.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        /**
         * lateinit, so it stays unset in a process where onCreate never ran. getApplicationContext
         * checks isInitialized rather than reading it blindly.
         */
        private lateinit var appContext: Context

        /** The context kept by onCreate, or the app's one where the system has not created the provider yet. */
        fun getApplicationContext(): Context = if (::appContext.isInitialized) appContext else Utils.getApp()
    }
}
