/*
 * Subclasses supply the layout and may read extras or restyle the system bars. onCreate calls
 * these hooks in a fixed order: extras first, then the layout, then the bar styling.
 */
package com.evtevex.mvvm.view

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar

/** Screen base: reads its extras, shows getLayoutId() and colours the system bars when enabled. */
abstract class BaseActivity : AppCompatActivity() {
    open fun readIntentExtras() {}

    abstract fun getLayoutId(): Int

    open fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    open fun isSwipeBackEnabled(): Boolean = true

    open fun isImmersionEnabled(): Boolean = true

    protected fun getCurrentActivity(): Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so fields set from the extras can already decide which
        // layout getLayoutId returns.
        readIntentExtras()
        setContentView(getLayoutId())
        // The bars are styled only after the content exists. An override of isImmersionEnabled
        // returning false skips initImmersionBar entirely.
        if (isImmersionEnabled()) initImmersionBar()
    }
}
