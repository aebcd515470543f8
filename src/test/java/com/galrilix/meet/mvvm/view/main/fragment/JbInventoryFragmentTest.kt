/*
 * Checks the points ledger in JfInventoryFragment and the coin ledger in JbInventoryFragment. Each
 * fragment is hosted in a bare FragmentActivity, the test waits for its adapter to fill from the
 * server, and every row is bound by hand. The coin case uses a fresh user with 21 top-ups so
 * paging has known sizes: 20 rows, then 21 after load-more, then an empty page, then 20 again
 * after refresh. A last hand-made row checks the dark colour and the hidden date.
 */
package com.galrilix.meet.mvvm.view.main.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.bean.InventoryBean
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.NetCommon
import com.galrilix.meet.R
import kotlinx.android.synthetic.main.fragment_user_moment.rv_list
import kotlinx.android.synthetic.main.fragment_user_moment.srl_refresh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class JbInventoryFragmentTest {
    /**
     * commitNow adds the fragment to android.R.id.content at once, so its view exists when the
     * call returns.
     */
    private fun <F : Fragment> host(f: F): F = f.also {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /** Each row as shown: title, id, amount with its colour, date (null when hidden). */
    private fun shown(f: Fragment, adapter: com.chad.library.adapter.base.BaseQuickAdapter<InventoryBean.Data, com.chad.library.adapter.base.viewholder.BaseViewHolder>) = adapter.data.indices.map { i ->
        val v = adapter.createViewHolder(f.rv_list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        val t = { id: Int -> v.findViewById<TextView>(id) }
        // The colour is turned into a string along with the text, so each row compares as a plain
        // list.
        listOf(t(R.id.tv_name).text, t(R.id.tv_id).text, t(R.id.tv_right_btn).text, t(R.id.tv_right_btn).currentTextColor,
            t(R.id.tv_date).takeIf { it.visibility == View.VISIBLE }?.text).map { it?.toString() }
    }

    @Test
    fun pointsAndCoinsLedgersListTheirTypeAndPageThroughIt() {
        SPUtils.getInstance().clear()
        StandIn.loginAs("1")
        val jf = host(JfInventoryFragment.newInstance())
        StandIn.until { jf.getAdapter().data.isNotEmpty() }
        val points = shown(jf, jf.getAdapter())
        // Expected colours come from the same resources: gold for the + rows and dark for the -
        // rows.
        val gold = ContextCompat.getColor(jf.requireContext(), R.color.c_ffb413).toString()
        val dark = ContextCompat.getColor(jf.requireContext(), R.color.c_222222).toString()
        assertTrue(points.any { it.subList(0, 4) == listOf("收礼物", "玫瑰 x1", "+20", gold) && !it[4].isNullOrEmpty() })
        assertTrue(points.any { it.subList(0, 4) == listOf("提现", "微信", "-100", dark) })
        assertFalse(points.any { it[0] == "充值" }) // a coin row

        // a new user with 21 coin top-ups: 20 a page, load-more appends the 21st, then an empty page
        val api = NetCommon.getRequestLoader()
        // "139" plus an 8-digit number makes an 11-digit mobile that is new on each run, so the
        // user starts with no ledger rows.
        val mobile = "139" + (10000000 + (Math.random() * 89999999).toInt())
        // The login's data is cached as the current user, so the fragment loads that user's
        // ledger.
        UserManager.cacheUserInfo(api.mobileLogin(mobile, api.sendCode(mobile).blockingFirst().data).blockingFirst().data)
        // Each top-up creates an order and confirms it with payResult. Both block, so all 21 exist
        // before the fragment loads.
        repeat(21) { api.payResult(api.payCreateOrder("102", 1, "30").blockingFirst().data.order_id).blockingFirst() }
        val jb = host(JbInventoryFragment.newInstance())
        StandIn.until { jb.getAdapter().data.size == 20 }
        // A 30 top-up shows as +300 in gold on the first row.
        assertEquals(listOf("充值", "30元", "+300", gold), shown(jb, jb.getAdapter())[0].subList(0, 4))
        jb.onLoadMore(jb.srl_refresh)
        StandIn.until { jb.getAdapter().data.size == 21 }
        jb.onLoadMore(jb.srl_refresh)
        // The third page is empty: the view model's more-data value is an empty list and nothing
        // is appended.
        StandIn.until { jb.mViewModel.getMoreData()!!.value?.isEmpty() == true }
        assertEquals(21, jb.getAdapter().data.size)
        // Refresh reloads the first page, so the 21 rows become 20.
        jb.onRefresh(jb.srl_refresh)
        StandIn.until { jb.getAdapter().data.size == 20 }

        // A row with value "-1" and an empty createtime shows in dark with the date hidden, which
        // appears as null.
        jb.getAdapter().setList(listOf(InventoryBean.Data().apply { title = "t"; second = "s"; value_s = "-1"; createtime = "" }))
        assertEquals(listOf("t", "s", "-1", dark, null), shown(jb, jb.getAdapter())[0])
    }
}
