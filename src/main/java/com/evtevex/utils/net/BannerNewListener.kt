/*
 * Stores a BannerB's three lists in the shared BannerUtil.bannerMap under keys 1, 2 and 3, then
 * reports true. On failure it reports false and leaves the map untouched.
 */
package com.evtevex.utils.net

import com.evtevex.utils.bean.BannerB
import com.evtevex.utils.common.banner.BannerUtil
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.listener.ModelListenerImpl

/**
 * description：对应的banner map
 */
class BannerNewListener(private val listener: AnyListener2<Boolean>?)
	: ModelListenerImpl<BannerB>() {

	override fun onFailed() {
		listener?.result(false)
	}

	override fun onSuccess(bean: BannerB?) {
		// A null bean or field becomes an empty list, so each key always holds a non-null list.
		BannerUtil.bannerMap[1] = bean?.shouye ?: emptyList()
		BannerUtil.bannerMap[2] = bean?.dongtai ?: emptyList()
		BannerUtil.bannerMap[3] = bean?.xiaoxi ?: emptyList()
		listener?.result(true)
	}
}
