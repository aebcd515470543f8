/*
 * Binds a ranked list of users into rows that hold two layouts in one item view. The first three
 * positions show the rlNo1 block with a background and rank text color for each place, and every
 * later position shows the rlNo3 block instead. The adapter reads its list by position only and
 * never changes it, so the caller must call the notify methods after editing the shared list.
 * Avatars load through Glide from a 100x100 address built by InitBean.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NumberUtils
import com.bumptech.glide.Glide
import com.galrilix.meet.databinding.ItemRankingCharmBinding
import com.evtevex.utils.R
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.UsersListTo

class RankingCharmListAdapter(private val usersListTo: MutableList<UsersListTo>) :
    RecyclerView.Adapter<RankingCharmListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRankingCharmBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates without a parent view group, and RecyclerView attaches the returned root itself;
     * every row uses the same view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRankingCharmBinding.inflate(LayoutInflater.from(parent.context))
        return (ViewHolder(binding))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.binding.root.context
        var user = usersListTo[position]

        // The rank shown is one-based, so position 0 reads "NO.1". This text is set for every row,
        // even where the else branch hides the view.
        holder.binding.tvOrderNum.text = "NO.${position + 1}"
        when (position) {
            0, 1, 2 -> {


                // Places 0, 1 and 2 each take their own background and rank text color from the
                // utils module's color resources.
                when (position) {
                    0 -> {
                        holder.binding.viewBg.setBackgroundResource(R.color.rank_head_view_list_no_1)
                        holder.binding.tvOrderNum.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.rank_head_view_list_text_no_1
                            )
                        )
                    }

                    1 -> {
                        holder.binding.viewBg.setBackgroundResource(R.color.rank_head_view_list_no_2)
                        holder.binding.tvOrderNum.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.rank_head_view_list_text_no_2
                            )
                        )
                    }

                    2 -> {
                        holder.binding.viewBg.setBackgroundResource(R.color.rank_head_view_list_no_3)
                        holder.binding.tvOrderNum.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.rank_head_view_list_text_no_3
                            )
                        )
                    }
                }

                // The visibility of both blocks is set on every bind because a recycled holder may
                // still show the other block from an earlier row.
                holder.binding.rlNo1.visibility = VISIBLE
                holder.binding.rlNo3.visibility = GONE
                holder.binding.tvOrderNum.visibility = VISIBLE
                holder.binding.tvNicknameNo1.text = user.nickname
                Glide.with(context)
                    .load(InitBean.imgAddPrefix(user.head_portrait, 100, 100))
                    .centerCrop()
                    .into(holder.binding.ivHeadNo1)
                // The index mark is shown with a trailing degree sign, so 37 becomes "37°".
                holder.binding.tvIndexMarkNo1.text = "${user.index_mark}°"
            }

            else -> {
                // Adding 1.0 turns the one-based rank into a Double for NumberUtils, so position 3
                // passes 4.0.
                holder.binding.tvOrderNo3.text = NumberUtils.format(position + 1.0, 2, 0, false)
                holder.binding.rlNo1.visibility = GONE
                holder.binding.rlNo3.visibility = VISIBLE
                holder.binding.tvOrderNum.visibility = GONE
                holder.binding.tvNicknameNo3.text = user.nickname

                Glide.with(context)
                    .load(InitBean.imgAddPrefix(user.head_portrait, 100, 100))
                    .centerCrop()
                    .into(holder.binding.ivHeadNo3)
                holder.binding.tvIndexMarkNo3.text = "${user.index_mark}°"

            }
        }
    }

    /**
     * The row count follows the list's current size, read at the time RecyclerView asks.
     */
    override fun getItemCount(): Int {
        return usersListTo.size
    }
}
