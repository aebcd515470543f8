/*
 * Fragments on this class get a typed ViewModel in onCreate, their views and observers in
 * onViewCreated, and their data load in onResume. Since onResume follows onViewCreated, initData
 * always finds the views and the loadResult observer in place.
 */
package com.evtevex.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtevex.utils.R
import com.evtevex.utils.widget.MultipleStatusView
import com.hwangjr.rxbus.RxBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.ParameterizedType

/**
 * Inflates [getLayoutId], creates [mViewModel] of the type argument, then calls initView, initObserver,
 * and initData on the first resume (on every resume when [isNeedReload]).
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {
    lateinit var mViewModel: VM

    /** The view with id msv in the layout, if it has one. */
    var msv: MultipleStatusView? = null
    /**
     * Lives on the fragment, not on its view. It is not saved in state and not reset when the view
     * is rebuilt, so a view restored from the back stack does not reload unless isNeedReload is
     * true.
     */
    private var loaded = false

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun initObserver()
    open fun isNeedReload() = false
    open fun isRegisteRxbus() = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The concrete fragment must extend BaseVmFragment<SomeViewModel> directly; otherwise this
        // cast throws ClassCastException.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(type)
        // isRegisteRxbus is called again in onDestroy, so an override must return the same value
        // both times.
        if (isRegisteRxbus()) RxBus.get().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        msv = view.findViewById(R.id.msv)
        initView()
        initObserver()
        // Tied to viewLifecycleOwner, so the observer goes away with the view, and a rebuilt view
        // does not stack a second one.
        mViewModel.loadResult.observe(viewLifecycleOwner) { onLoadSuccess(it.first, it.second) }
    }

    override fun onResume() {
        super.onResume()
        if (isNeedReload() || !loaded) {
            // Set before initData runs. For example, with isNeedReload false, the first resume
            // loads and later resumes, such as returning from another screen, skip the load.
            loaded = true
            initData()
        }
    }

    /** Ends srl_refresh's refresh or load-more, then shows the content, or the empty view for an empty first page. */
    open fun onLoadSuccess(hasData: Boolean, isPack: Boolean) {
        view?.findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.apply {
            finishRefresh()
            finishLoadMore()
        }
        if (hasData || isPack) msv?.showContent() else msv?.showEmpty(true, R.mipmap.icon_empty_view, getString(R.string.empty_data))
    }

    override fun onDestroy() {
        if (isRegisteRxbus()) RxBus.get().unregister(this)
        super.onDestroy()
    }
}
