/*
 * Remembers the last view it initialised and compares by identity. A subclass that caches and
 * returns the same view gets initBaseView once; one that builds a fresh view each time gets it
 * every time.
 */
package com.evtevex.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Shows [getBaseLayoutView] and runs [initBaseView] once for that view, also when it is shown again. */
abstract class CoreBaseFragment : Fragment() {
    private var initedView: View? = null

    abstract fun getBaseLayoutView(): View
    abstract fun initBaseView(rootView: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getBaseLayoutView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (view !== initedView) {
            initedView = view
            initBaseView(view)
        }
    }
}
