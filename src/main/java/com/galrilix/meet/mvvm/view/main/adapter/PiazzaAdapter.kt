/*
 * Binds MomentsBean items to item_piazza rows. convert fills one row's text and images, and
 * onResultData swaps in an updated moment found by id.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.MomentsBean
import com.gdyffs.comemeet.R
import com.galrilix.meet.mvvm.vm.MomentsViewModel

/** Moments, newest first; [isPersonal] (one user's own page) leaves out the poster's avatar and name. */
class PiazzaAdapter(vm: MomentsViewModel, owner: LifecycleOwner, private val isPersonal: Boolean) :
    BaseQuickAdapter<MomentsBean, BaseViewHolder>(R.layout.item_piazza) {

    override fun convert(holder: BaseViewHolder, item: MomentsBean) {
        // setGone hides a view when its flag is true: the user block on personal pages, and the
        // image when images is null or empty.
        holder.setGone(R.id.ll_user, isPersonal)
            .setText(R.id.tv_name, item.nickname)
            .setText(R.id.tv_content, item.content)
            .setText(R.id.tv_date, item.createtime)
            .setGone(R.id.iv_image, item.images.isNullOrEmpty())
        // imgAddPrefix gets 100 and 100 for the avatar, which is center-cropped. The next line
        // loads only the first entry of images.
        Glide.with(context).load(InitBean.imgAddPrefix(item.head_portrait, 100, 100)).centerCrop().into(holder.getView<ImageView>(R.id.iv_head))
        item.images?.firstOrNull()?.let { Glide.with(context).load(InitBean.imgAddPrefix(it)).into(holder.getView<ImageView>(R.id.iv_image)) }
    }

    /** [json] is a changed moment: the row with its id is replaced. */
    fun onResultData(json: String?) {
        val moment = JSON.parseObject(json ?: return, MomentsBean::class.java) ?: return
        // Only the first row with a matching id is replaced; with no match, the list is left
        // unchanged.
        val position = data.indexOfFirst { it.id == moment.id }
        if (position >= 0) setData(position, moment)
    }
}
