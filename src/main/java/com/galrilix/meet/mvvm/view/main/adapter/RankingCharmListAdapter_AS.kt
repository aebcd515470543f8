/*
 * Binds users into rows that share one layout, each showing a bordered avatar, the nickname, a
 * labelled index mark and a rank number that starts at four. The list is read by position only, so
 * the caller must keep it in step with notify calls.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.galrilix.meet.databinding.ItemRankingCharmAsBinding
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.UsersListTo
import com.evtevex.utils.image.ImageLoaderUtils

class RankingCharmListAdapter_AS(private val usersListTo: MutableList<UsersListTo>, type: Int) :
    RecyclerView.Adapter<RankingCharmListAdapter_AS.ViewHolder>() {

    class ViewHolder(val binding: ItemRankingCharmAsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRankingCharmAsBinding.inflate(LayoutInflater.from(parent.context))
        return (ViewHolder(binding))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.binding.root.context
        val user = usersListTo[position]

        // The image URL is the raw portrait plus a 100x100 compression suffix, drawn at 100dp with
        // a 2dp border in color #ffffff through ImageLoaderUtils.
        ImageLoaderUtils.displayImageBorder(
            context,
            user.head_portrait + InitBean.compressSuffixes(100, 100),
            holder.binding.ivHead,
            SizeUtils.dp2px(100f),
            SizeUtils.dp2px(2f),
            0,
            false,
            "#ffffff"
        )
        holder.binding.tvNickname.text = user.nickname.toString()
        // index_mark is appended directly after a fixed label, with no separator.
        holder.binding.tvIndexMark.text = "亲密度" + user.index_mark.toString()
        // Adds 3 to the one-based rank, so position 0 shows 4 and position 2 shows 6.
        holder.binding.tvOrderNum.text = (position + 1 + 3).toString()
    }

    override fun getItemCount(): Int {
        return usersListTo.size
    }
}
