/*
 * Shows three fixed user values (ID, nickname, sex) as centred text cells, each a label over its
 * value, taken from the UserInfoBean given at construction.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtevex.utils.bean.UserInfoBean

/** The user's base values, one cell each: "label\nvalue". */
class UserInfoValueAdapter(user: UserInfoBean, private val context: Context) : RecyclerView.Adapter<UserInfoValueAdapter.ViewHolder>() {
    class ViewHolder(val tv: TextView) : RecyclerView.ViewHolder(tv)

    /**
     * Built once, so later changes to user are not shown. Sex "1" and "2" map to the two labels,
     * and any other value maps to an empty string.
     */
    private val values = listOf(
        "ID" to user.uid,
        "昵称" to user.nickname,
        "性别" to when (user.sex) { "1" -> "男"; "2" -> "女"; else -> "" }
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextView(context).apply { gravity = Gravity.CENTER; setPadding(0, 24, 0, 24) })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null value leaves the second line empty.
        holder.tv.text = "${values[position].first}\n${values[position].second ?: ""}"
    }

    override fun getItemCount() = values.size
}
