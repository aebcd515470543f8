/*
 * Screens built on this class get a typed ViewModel, optional RxBus registration and shared
 * handling of list loads. Whatever a subclass posts to loadResult reaches onLoadSuccess, which
 * stops the srl_refresh animations and switches the msv status view, so subclasses only post
 * results.
 */
package com.evtevex.utils.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.evtevex.utils.R
import com.evtevex.utils.widget.MultipleStatusView
import com.hwangjr.rxbus.RxBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.ParameterizedType

/**
 * Shows [layoutId], fills the route fields from the extras, creates [mViewModel] of the type argument,
 * then calls initView, initObserver and initData.
 */
abstract class BaseVmActivity<VM : BaseViewModel>(@LayoutRes private val layoutId: Int, private val isRegisteRxbus: Boolean) :
    AppCompatActivity() {
    /**
     * Null only until onCreate. It comes from ViewModelProvider, so after a configuration change
     * it is the same ViewModel instance.
     */
    var mViewModel: VM? = null

    /** The view with id msv in the layout, if it has one. */
    var msv: MultipleStatusView? = null

    abstract fun initView()
    abstract fun initData()
    abstract fun initObserver()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // Runs after setContentView but before initView, so route fields already hold their extras
        // when the views are set up.
        injectExtras()
        // Takes VM from the direct superclass's type argument. The concrete activity must itself
        // extend BaseVmActivity<SomeViewModel>, or this cast throws ClassCastException.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(type)
        msv = findViewById(R.id.msv)
        if (isRegisteRxbus) RxBus.get().register(this)
        initView()
        initObserver()
        mViewModel!!.loadResult.observe(this) { onLoadSuccess(it.first, it.second) }
        initData()
    }

    /** Sets each public field named like an extra, as ARouter's inject does for @Autowired fields. */
    private fun injectExtras() {
        val extras = intent.extras ?: return
        // javaClass.fields lists public fields, inherited ones included. Only fields whose name
        // matches an extra key are touched; the others keep their values.
        for (f in javaClass.fields) if (extras.containsKey(f.name)) {
            val v = extras.get(f.name)
            // A primitive Boolean field takes the extra's text, so true or "true" gives true and
            // anything else gives false. Other fields get the value as it is, and Field.set throws
            // IllegalArgumentException when its type does not fit.
            f.set(this, if (f.type == Boolean::class.javaPrimitiveType) v.toString().toBoolean() else v)
        }
    }

    /** Ends srl_refresh's refresh or load-more, then shows the content, or the empty view for an empty first page. */
    open fun onLoadSuccess(hasData: Boolean, isPack: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.apply {
            finishRefresh()
            finishLoadMore()
        }
        // For example, (true, false) and (false, true) both show the content. Only (false, false),
        // an empty first page, shows the empty view.
        if (hasData || isPack) msv?.showContent() else msv?.showEmpty(true, R.mipmap.icon_empty_view, getString(R.string.empty_data))
    }

    override fun onDestroy() {
        // isRegisteRxbus is fixed by the constructor, so this always matches the registration done
        // in onCreate.
        if (isRegisteRxbus) RxBus.get().unregister(this)
        super.onDestroy()
    }
}
