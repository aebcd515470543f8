/*
 * onCreate builds a vertical LinearLayout in code. On top is a bar holding a back arrow at the
 * start and a centred title; below it is a FrameLayout that takes the subclass content. The bar is
 * changed through the helper methods or through getComActivityActionBar.
 */
package com.evtevex.utils.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evtevex.utils.R

/** Puts its own action bar (back button, title) above the view the subclass sets with setContentView. */
open class CoreActionBarActivity : AppCompatActivity() {
    /**
     * Keeps the bar's views reachable so helpers and callers can change them after onCreate.
     */
    class ComActionBar(val root: FrameLayout, val ivBack: ImageView, val tvTitle: TextView)

    private lateinit var comBar: ComActionBar
    private lateinit var content: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 48dp in pixels, used for both the bar height and the back button width; at density 3.0
        // it is 144 px.
        val size = (48 * resources.displayMetrics.density).toInt()
        val back = ImageView(this).apply {
            setImageResource(R.drawable.abc_ic_ab_back_material)
            scaleType = ImageView.ScaleType.CENTER
            // Stays hidden until setLeftBack is called.
            visibility = View.GONE
            setOnClickListener { onBackPressed() }
        }
        val title = TextView(this).apply { textSize = 17f }
        val bar = FrameLayout(this).apply {
            addView(back, FrameLayout.LayoutParams(size, MATCH_PARENT, Gravity.START))
            addView(title, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        }
        comBar = ComActionBar(bar, back, title)
        content = FrameLayout(this)
        // Goes through super on purpose: the override below only places subclass content inside
        // the frame.
        super.setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, MATCH_PARENT, size)
            addView(content, MATCH_PARENT, MATCH_PARENT)
        })
    }

    fun getComActivityActionBar() = comBar

    /**
     * Subclasses must call super.onCreate first, because content is assigned there. Only this View
     * overload is routed into content, and each call replaces the previous content.
     */
    override fun setContentView(view: View) {
        content.removeAllViews()
        content.addView(view, MATCH_PARENT, MATCH_PARENT)
    }

    fun setLeftBack() {
        comBar.ivBack.visibility = View.VISIBLE
    }

    /**
     * A new overload taking String, separate from Activity.setTitle(CharSequence). It changes only
     * the bar text, not the window title.
     */
    fun setTitle(title: String) {
        comBar.tvTitle.text = title
    }

    fun setTitleGone() {
        // Hides the whole bar, back button included, so the content takes the full height.
        comBar.root.visibility = View.GONE
    }
}
