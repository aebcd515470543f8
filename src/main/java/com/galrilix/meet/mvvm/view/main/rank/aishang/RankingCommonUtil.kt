/*
 * Splits a ranking list into a podium of up to three users, shown in three header views, and the
 * rest, which is returned for the ordinary list below.
 */
package com.galrilix.meet.mvvm.view.main.rank.aishang

import android.view.View
import com.galrilix.meet.widget.RankTopAsView
import com.evtevex.utils.R
import com.evtevex.utils.bean.UsersListTo

object RankingCommonUtil {

    /**
     * Works on a copy, so the caller's list is unchanged. When show is true, the first three users
     * are removed in order and bound to rta1, rta2 and rta3. An empty slot is made INVISIBLE, not
     * GONE, so the header keeps its space. With 5 users, three are bound and 2 are returned. With
     * 2 users, rta3 is hidden and an empty list comes back. When show is false, the full copy is
     * returned. A null view still drops the top three.
     */
    fun bindTopThree(users:List<UsersListTo>,v: View?,show:Boolean):List<UsersListTo>{
        val list = users.toMutableList()
        if (show) {
            val u1 = list.removeFirstOrNull()
            v?.apply {
                findViewById<RankTopAsView>(R.id.rta1)?.apply {
                    if (u1 == null) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        bind(u1)
                    }
                }
            }
            val u2 = list.removeFirstOrNull()
            v?.apply {
                findViewById<RankTopAsView>(R.id.rta2)?.apply {
                    if (u2 == null) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        bind(u2)
                    }
                }
            }
            val u3 = list.removeFirstOrNull()
            v?.apply {
                findViewById<RankTopAsView>(R.id.rta3)?.apply {
                    if (u3 == null) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        bind(u3)
                    }
                }
            }
        }
        return list
    }

}
