/*
 * Checks that UserBaseInfoFragment, built through newInstance with a UserInfoBean, lays the user's
 * fields out as label and value cells on a three-column grid with refresh switched off. It also
 * checks that a fragment built without that argument sets no adapter.
 */
package com.galrilix.meet.mvvm.view.main.user_detail

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtevex.utils.bean.UserInfoBean
import com.galrilix.meet.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserBaseInfoFragmentTest {
    /**
     * Adds the fragment to a fresh FragmentActivity and commits at once, so requireView is valid
     * when the view is returned.
     */
    private fun host(f: Fragment) = f.also {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }.requireView()

    @Test
    fun showsTheUserArgumentOnAThreeColumnGrid() {
        val view = host(UserBaseInfoFragment.newInstance(UserInfoBean().apply { uid = "1"; nickname = "Lily"; sex = "2" }))
        val rv = view.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        val adapter = rv.adapter!!
        val cells = (0 until adapter.itemCount).map { i -> (adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, i) }.itemView as TextView).text.toString() }
        // Each cell holds its label and value on two lines; sex "2" is shown as 女.
        assertEquals(listOf("ID\n1", "昵称\nLily", "性别\n女"), cells)
        assertEquals(false, view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()) // refresh is off

        // Without newInstance there is no user, and the grid is left with no adapter.
        assertNull(host(UserBaseInfoFragment()).findViewById<RecyclerView>(R.id.recycler_view).adapter)
    }
}
