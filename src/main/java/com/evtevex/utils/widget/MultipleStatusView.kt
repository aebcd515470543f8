/*
 * A FrameLayout that toggles visibility among its children. The loading and empty views are added
 * lazily on first use and recorded in statusViews. show() makes one child visible, or, when given
 * null, every child that is not a status view. The content is whatever children the layout itself
 * declares.
 */
package com.evtevex.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes

/** Shows either its own children (content), a loading spinner or an empty view with an icon and a text. */
class MultipleStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val statusViews = mutableListOf<View>()
    /**
     * Because of by lazy, the spinner is built and added only on the first showLoading, so layouts
     * that never load carry no extra child.
     */
    private val loadingView by lazy { ProgressBar(context).also { addStatus(it) } }
    private val emptyIcon by lazy { ImageView(context) }
    private val emptyText by lazy { TextView(context).apply { gravity = Gravity.CENTER } }
    private val emptyView by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(emptyIcon)
            addView(emptyText)
        }.also { addStatus(it) }
    }

    private fun addStatus(v: View) {
        statusViews.add(v)
        addView(v, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private fun show(shown: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // With shown set to loadingView, only the spinner stays; with null, the content
            // children return and both status views are hidden.
            child.visibility = if (child === shown || (shown == null && child !in statusViews)) VISIBLE else GONE
        }
    }

    fun showLoading() = show(loadingView)

    fun showContent() = show(null)

    /** [showIcon] false leaves the icon out and shows only [text]. */
    fun showEmpty(showIcon: Boolean, @DrawableRes icon: Int, text: String) {
        emptyIcon.setImageResource(icon)
        // The icon resource is still set when hidden, so a later call with showIcon true must pass
        // a valid icon again.
        emptyIcon.visibility = if (showIcon) VISIBLE else GONE
        emptyText.text = text
        show(emptyView)
    }
}
