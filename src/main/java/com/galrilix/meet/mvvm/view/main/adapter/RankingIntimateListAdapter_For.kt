/*
 * Binds UsersListTo pairs into ranking rows. The first three positions get a medal image and every
 * later position gets a numeric label. Each row loads to_head_portrait and head_portrait with a
 * bordered image loader. It shows both nicknames joined by an ampersand and index_mark after a
 * fixed prefix. Unlike the _AS list, numbering here starts at 1.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.gdyffs.comemeet.R
import com.galrilix.meet.databinding.ItemRankingIntimateForBinding
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.UsersListTo
import com.evtevex.utils.image.ImageLoaderUtils

class RankingIntimateListAdapter_For(private val usersListTo: MutableList<UsersListTo>) :
    RecyclerView.Adapter<RankingIntimateListAdapter_For.ViewHolder>() {

    class ViewHolder(viewBinding: ItemRankingIntimateForBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mContext = holder.binding.root.context
        val item = usersListTo[position]
        // As in the _AS list, the 100f and 2f here are dp, converted once by SizeUtils.dp2px.
        ImageLoaderUtils.displayImageBorder(
            mContext,
            item.to_head_portrait + InitBean.compressSuffixes(100, 100),
            holder.binding.ivToHead,
            SizeUtils.dp2px(100f),
            SizeUtils.dp2px(2f),
            0,
            false,
            "#ffffff"
        )
        ImageLoaderUtils.displayImageBorder(
            mContext,
            item.head_portrait + InitBean.compressSuffixes(100, 100),
            holder.binding.ivHead,
            SizeUtils.dp2px(100f),
            SizeUtils.dp2px(2f),
            0,
            false,
            "#ffffff"
        )
        // to_nickname comes first, matching the portrait order; for example to_nickname "A" and
        // nickname "B" give "A&B".
        holder.binding.tvName.text = "${item.to_nickname}&${item.nickname}"
        holder.binding.tvIntimate.text = "亲密度${item.index_mark}"
        // Each branch sets the visibility of both tvOrderNu and ivOrderNu, because a recycled
        // holder may still carry the medal or number state from its last bind.
        when (position) {
            // Positions 0, 1 and 2 map to img_rank_for_1, img_rank_for_2 and img_rank_for_3 in
            // that order.
            0 -> {
                holder.binding.tvOrderNu.visibility = View.GONE
                holder.binding.ivOrderNu.visibility = View.VISIBLE
                holder.binding.ivOrderNu.setImageResource(R.mipmap.img_rank_for_1)
            }
            1 -> {
                holder.binding.tvOrderNu.visibility = View.GONE
                holder.binding.ivOrderNu.visibility = View.VISIBLE
                holder.binding.ivOrderNu.setImageResource(R.mipmap.img_rank_for_2)
            }
            2 -> {
                holder.binding.tvOrderNu.visibility = View.GONE
                holder.binding.ivOrderNu.visibility = View.VISIBLE
                holder.binding.ivOrderNu.setImageResource(R.mipmap.img_rank_for_3)
            }
            else -> {
                // tvOrderNu text is written only here, so medal rows keep whatever stale text the
                // hidden view had.
                holder.binding.tvOrderNu.visibility = View.VISIBLE
                holder.binding.ivOrderNu.visibility = View.GONE
                // Position 3 shows "4", the first rank without a medal.
                holder.binding.tvOrderNu.text = "${position + 1}"
            }
        }
    }

    /**
     * Inflation works the same as in the other ranking adapters: one binding per holder, with no
     * parent passed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRankingIntimateForBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    /**
     * Reads the caller's list directly, and RecyclerView redraws only after the caller notifies it
     * of changes.
     */
    override fun getItemCount(): Int = usersListTo.size
}
