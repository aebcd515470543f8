/*
 * Hides or shows the soft keyboard for an EditText through KeyboardUtils. Hiding also turns off
 * touch focus, and showing first makes the field focusable and gives it focus.
 */
package com.evtevex.utils.util

import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils

object EditTextUtils {
    fun hideSoftInputFromWindow(editText: EditText) {
        editText.isFocusableInTouchMode = false
        KeyboardUtils.hideSoftInput(editText)
    }

    fun showSoftInputFromWindow(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        KeyboardUtils.showSoftInput()
    }
}
