/*
 * Lists four intimacy thresholds, each with the feature it unlocks, as plain padded TextViews. A
 * row is coloured when currentIntimacy is at least that row's threshold, and grey otherwise.
 */
package com.evtevex.utils.dialog.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The intimacy levels and what each unlocks; levels the current intimacy has reached are highlighted. */
class IntimacyAdapter(private val context: Context, private val currentIntimacy: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The thresholds ascend, so the coloured rows are always a prefix of the list.
     */
    private val levels = listOf(0 to "私信聊天", 10 to "语音通话", 50 to "视频通话", 100 to "查看私密照片")

    /**
     * Every row is a bare TextView with padding in pixels; there is one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply { setPadding(24, 16, 24, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (degree, unlock) = levels[position]
        (holder.itemView as TextView).apply {
            text = "$degree℃  $unlock"
            // With currentIntimacy 30, the rows for 0 and 10 are coloured and the rows for 50 and
            // 100 are grey.
            setTextColor(if (currentIntimacy >= degree) Color.parseColor("#FF5A8C") else Color.GRAY)
        }
    }

    override fun getItemCount() = levels.size
}
