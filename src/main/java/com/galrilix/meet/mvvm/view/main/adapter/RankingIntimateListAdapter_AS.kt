/*
 * Binds UsersListTo pairs into uniform ranking rows and gives no position its own layout. Each row
 * shows both portraits through ImageLoaderUtils.displayImageBorder, the two nicknames, index_mark
 * after a fixed prefix, and a rank number offset from the position. Each portrait URL is built by
 * appending InitBean.compressSuffixes(100, 100) to the stored path, not through imgAddPrefix.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.galrilix.meet.databinding.ItemRankingIntimateAsBinding
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.UsersListTo
import com.evtevex.utils.image.ImageLoaderUtils

class RankingIntimateListAdapter_AS(private val usersListTo: MutableList<UsersListTo>) :
    RecyclerView.Adapter<RankingIntimateListAdapter_AS.ViewHolder>() {

    class ViewHolder(viewBinding: ItemRankingIntimateAsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mContext = holder.binding.root.context
        val item = usersListTo[position]
        // 20f and 2f are dp values, converted to pixels for the current screen density on every
        // bind. Both portraits use identical styling arguments.
        ImageLoaderUtils.displayImageBorder(
            mContext,
            item.head_portrait + InitBean.compressSuffixes(100, 100),
            holder.binding.ivHead,
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(2f),
            0,
            false,
            "#ffffff"
        )
        ImageLoaderUtils.displayImageBorder(
            mContext,
            item.to_head_portrait + InitBean.compressSuffixes(100, 100),
            holder.binding.ivToHead,
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(2f),
            0,
            false,
            "#ffffff"
        )
        // If nickname is null, the string template writes the text "null" into the view.
        holder.binding.tvName.text = "${item.nickname}"
        holder.binding.tvToName.text = "${item.to_nickname}"
        holder.binding.tvIntimate.text = "亲密度${item.index_mark}"
        // the first three places are shown elsewhere, so this list starts at 4
        holder.binding.tvRank.text = "${position + 4}"

    }

    /**
     * One binding is inflated per holder, with no parent passed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRankingIntimateAsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    override fun getItemCount(): Int = usersListTo.size
}
