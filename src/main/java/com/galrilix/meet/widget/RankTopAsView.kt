/*
 * A vertical, centred column built in code: a 64 dp square avatar over the nickname and the
 * index_mark score. bind can be called again for another user, because Glide replaces the earlier
 * load into the same image view.
 */
package com.galrilix.meet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.UsersListTo

/** One of the top three of a ranking: avatar, nickname and score. */
class RankTopAsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val ivHead = ImageView(context)
    private val tvName = TextView(context)
    private val tvMark = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(ivHead, SizeUtils.dp2px(64f), SizeUtils.dp2px(64f))
        addView(tvName)
        addView(tvMark)
    }

    fun bind(user: UsersListTo) {
        // The avatar goes through InitBean.imgAddPrefix with 100 and 100 and is center-cropped to
        // fill the square.
        Glide.with(context).load(InitBean.imgAddPrefix(user.head_portrait, 100, 100)).centerCrop().into(ivHead)
        tvName.text = user.nickname
        tvMark.text = user.index_mark
    }
}
