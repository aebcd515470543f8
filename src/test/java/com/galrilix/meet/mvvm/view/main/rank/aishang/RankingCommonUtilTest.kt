/*
 * Checks RankingCommonUtil.bindTopThree with two users on an inflated board layout. The two users
 * fill the first two RankTopAsView slots and the third slot turns INVISIBLE. No user is left over
 * for the list, so the returned list is empty.
 */
package com.galrilix.meet.mvvm.view.main.rank.aishang

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evtevex.utils.bean.UsersListTo
import com.galrilix.meet.R
import com.galrilix.meet.widget.RankTopAsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RankingCommonUtilTest {
    @Test
    fun fewerThanThreeUsersLeaveTheRestHiddenAndNoRows() {
        val page = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_ranking_board_as, null)
        val users = listOf("Lily" to "1500", "Mia" to "1200").map { (n, m) -> UsersListTo().apply { nickname = n; index_mark = m } }
        assertTrue(RankingCommonUtil.bindTopThree(users, page, true).isEmpty())
        val top = listOf(R.id.rta1, R.id.rta2, R.id.rta3).map { page.findViewById<RankTopAsView>(it) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), top.map { it.visibility })
        assertEquals(listOf("Lily", "Mia"), top.take(2).map { (it.getChildAt(1) as TextView).text.toString() })
        // With a null page and false, bindTopThree returns a list equal to the input.
        assertEquals(users, RankingCommonUtil.bindTopThree(users, null, false))
    }
}
