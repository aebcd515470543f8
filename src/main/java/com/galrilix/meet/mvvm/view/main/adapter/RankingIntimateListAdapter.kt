/*
 * Binds a list of UsersListTo pairs into ranking rows and picks one of three row layouts by
 * position. The first entry fills the rlNo1 block, the second and third share the rlNo2 block, and
 * every later entry uses the rlNo3 block. Each row loads head_portrait and to_head_portrait with
 * Glide, center-cropped, after passing each through InitBean.imgAddPrefix with 100 and 100. It
 * also shows index_mark followed by a degree sign. The constructor keeps the caller's list itself,
 * so the caller must notify the adapter after changing it.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NumberUtils
import com.bumptech.glide.Glide
import com.galrilix.meet.databinding.ItemRankingIntimateBinding
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.UsersListTo

class RankingIntimateListAdapter(private val usersListTo: MutableList<UsersListTo>) :
    RecyclerView.Adapter<RankingIntimateListAdapter.ViewHolder>() {

    class ViewHolder(viewBinding: ItemRankingIntimateBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mContext = holder.binding.root.context
        val item = usersListTo[position]
        // Set for every row, even in the else branch where tvOrderNum is then hidden; position 0
        // gives "NO.1" and position 2 gives "NO.3".
        holder.binding.tvOrderNum.text = "NO.${position + 1}"
        // Holders are recycled, so each branch sets the visibility of all five toggled views, not
        // only the ones it shows. If one were left out, a view left visible by a holder's earlier
        // top-three bind would show up in this row.
        when (position) {
            0 -> {
                holder.binding.rlNo1.visibility = View.VISIBLE
                holder.binding.rlNo2.visibility = View.GONE
                holder.binding.rlNo3.visibility = View.GONE
                holder.binding.tvOrderNum.visibility = View.VISIBLE
                holder.binding.tvIntimate2.visibility = View.GONE
                holder.binding.tvToName1.text = item.to_nickname
                holder.binding.tvName1.text = item.nickname
                Glide.with(mContext)
                    .load(InitBean.imgAddPrefix(item.head_portrait, 100, 100))
                    .centerCrop()
                    .into(holder.binding.ivHead1)
                Glide.with(mContext)
                    .load(InitBean.imgAddPrefix(item.to_head_portrait, 100, 100))
                    .centerCrop()
                    .into(holder.binding.ivToHead1)
                holder.binding.tvIntimate1.text = "${item.index_mark}°"
            }
            // Second and third places share one layout and differ only in their "NO.2" or "NO.3"
            // label and their data.
            1, 2 -> {
                holder.binding.rlNo1.visibility = View.GONE
                holder.binding.rlNo2.visibility = View.VISIBLE
                holder.binding.rlNo3.visibility = View.GONE
                holder.binding.tvOrderNum.visibility = View.VISIBLE
                holder.binding.tvIntimate2.visibility = View.VISIBLE
                holder.binding.tvToName2.text = item.to_nickname
                holder.binding.tvName2.text = item.nickname
                Glide.with(mContext)
                    .load(InitBean.imgAddPrefix(item.head_portrait, 100, 100))
                    .centerCrop()
                    .into(holder.binding.ivHead2)
                Glide.with(mContext)
                    .load(InitBean.imgAddPrefix(item.to_head_portrait, 100, 100))
                    .centerCrop()
                    .into(holder.binding.ivToHead2)
                holder.binding.tvIntimate2.text = "${item.index_mark}°"

            }
            else -> {
                // position + 1.0 becomes a Double, so position 3 passes 4.0 to NumberUtils.format.
                // This is the only branch that writes tvNo.
                holder.binding.tvNo.text = NumberUtils.format(position + 1.0, 2, 0, false)
                holder.binding.rlNo1.visibility = View.GONE
                holder.binding.rlNo2.visibility = View.GONE
                holder.binding.rlNo3.visibility = View.VISIBLE
                holder.binding.tvOrderNum.visibility = View.GONE
                holder.binding.tvIntimate2.visibility = View.GONE
                holder.binding.tvToName3.text = item.to_nickname
                holder.binding.tvName3.text = item.nickname
                Glide.with(mContext)
                    .load(InitBean.imgAddPrefix(item.head_portrait, 100, 100))
                    .centerCrop()
                    .into(holder.binding.ivHead3)
                Glide.with(mContext)
                    .load(InitBean.imgAddPrefix(item.to_head_portrait, 100, 100))
                    .centerCrop()
                    .into(holder.binding.ivToHead3)
                holder.binding.tvIntimate3.text = "${item.index_mark}°"
            }
        }
    }

    /**
     * Inflates a new row binding for each new holder, and no parent is passed to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRankingIntimateBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    /**
     * Counts the caller's list directly, so an item added or removed there changes this count.
     */
    override fun getItemCount(): Int = usersListTo.size
}
