/*
 * Filled from outside. A place with no entry has no key, so get returns null.
 */
package com.evtevex.utils.common.banner

import com.evtevex.utils.bean.BannerB

/** Banners by place: 1 home (shouye), 2 moments (dongtai), 3 messages (xiaoxi). */
object BannerUtil {
    val bannerMap: MutableMap<Int, List<BannerB.Data>> = HashMap()
}
