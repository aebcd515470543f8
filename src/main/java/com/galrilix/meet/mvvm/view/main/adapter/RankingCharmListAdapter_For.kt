/*
 * Binds users into ranking rows whose index-mark label, text color and left icon depend on the
 * type passed in, and whose rank marker is a medal image for the first three positions and a
 * number after that. The type is fixed for the adapter's lifetime and read on every bind. The list
 * is read by position only, and the caller must keep it in step with notify calls.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.gdyffs.comemeet.R
import com.galrilix.meet.databinding.ItemRankingCharmForBinding
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.UsersListTo
import com.evtevex.utils.util.TVUtil

class RankingCharmListAdapter_For(private val usersListTo: MutableList<UsersListTo>, val type: Int) :
    RecyclerView.Adapter<RankingCharmListAdapter_For.ViewHolder>() {

    class ViewHolder(val binding: ItemRankingCharmForBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRankingCharmForBinding.inflate(LayoutInflater.from(parent.context))
        return (ViewHolder(binding))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.binding.root.context
        val user = usersListTo[position]
        Glide.with(context)
            .load(InitBean.imgAddPrefix(user.head_portrait, 100, 100))
            .centerCrop()
            .into(holder.binding.ivHead)
        holder.binding.tvNickname.text = user.nickname.toString()
        // Type 1 and type 2 each set a label prefix, a fixed text color and an 18dp left drawable
        // through TVUtil. For any other type this block sets nothing, so the view keeps whatever
        // the layout or a previous bind gave it.
        when (type) {
            1 -> {
                holder.binding.tvIndexMark.apply {
                    text = "魅力值${user.index_mark}"
                    setTextColor(Color.parseColor("#08C757"))
                    TVUtil.drawableLeft(this, R.mipmap.img_rank_for_meili, SizeUtils.dp2px(18f))
                }
            }

            2 -> {
                holder.binding.tvIndexMark.apply {
                    text = "豪气值${user.index_mark}"
                    setTextColor(Color.parseColor("#FFB413"))
                    TVUtil.drawableLeft(this, R.mipmap.img_rank_for_tuhao, SizeUtils.dp2px(18f))
                }
            }
        }
        // Every branch sets the visibility of both rank views, so a recycled holder that moves
        // between medal and number rows shows only one of them.
        when (position) {
            0 -> {
                holder.binding.tvOrderNu.visibility = GONE
                holder.binding.ivOrderNu.visibility = VISIBLE
                holder.binding.ivOrderNu.setImageResource(R.mipmap.img_rank_for_1)
            }

            1 -> {
                holder.binding.tvOrderNu.visibility = GONE
                holder.binding.ivOrderNu.visibility = VISIBLE
                holder.binding.ivOrderNu.setImageResource(R.mipmap.img_rank_for_2)
            }

            2 -> {
                holder.binding.tvOrderNu.visibility = GONE
                holder.binding.ivOrderNu.visibility = VISIBLE
                holder.binding.ivOrderNu.setImageResource(R.mipmap.img_rank_for_3)
            }

            else -> {
                holder.binding.tvOrderNu.visibility = VISIBLE
                holder.binding.ivOrderNu.visibility = GONE
                // Numbered rows are one-based, so position 3 shows "4".
                holder.binding.tvOrderNu.text = (position + 1).toString()

            }
        }
    }

    override fun getItemCount(): Int {
        return usersListTo.size
    }
}
