/*
 * BaseVmActivity and BaseVmFragment observe loadResult to end refreshing and to choose between the
 * content and the empty view.
 */
package com.evtevex.utils.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /** Set when a request ends: (the page held rows, it was a later page). */
    val loadResult = MutableLiveData<Pair<Boolean, Boolean>>()
}
