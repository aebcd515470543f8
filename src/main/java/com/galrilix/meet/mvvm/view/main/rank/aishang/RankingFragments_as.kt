/*
 * Variants of the ranking boards with their own layout, and they always use the _AS adapters. They
 * make the same request as RankingBoardFragment, but rows pass through
 * RankingCommonUtil.bindTopThree, whose result becomes the list. The day, week and month views ask
 * the parent RankingListFragment_as to switch period.
 */
package com.galrilix.meet.mvvm.view.main.rank.aishang

import android.os.Bundle
import android.view.View
import com.evtevex.utils.bean.UsersListTo
import com.gdyffs.comemeet.R
import com.galrilix.meet.mvvm.view.main.adapter.RankingCharmListAdapter_AS
import com.galrilix.meet.mvvm.view.main.adapter.RankingIntimateListAdapter_AS
import com.galrilix.meet.mvvm.view.main.rank.RankingBoardFragment

/** The period choices (in the order of RankingListFragment_as.titles) and the top three shown in rta1..rta3 above the list of the rest. */
abstract class RankingBoardFragment_as(board: String) : RankingBoardFragment(board) {
    /**
     * Read by the base's onCreateView in place of fragment_ranking_board.
     */
    override val layoutId = R.layout.fragment_ranking_board_as

    override fun listRows(all: List<UsersListTo>) = RankingCommonUtil.bindTopThree(all, view, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Day, week and month send index 0, 1 and 2 to result; the cast throws unless the parent
        // fragment is a RankingListFragment_as.
        listOf(R.id.tv_day, R.id.tv_week, R.id.tv_month).forEachIndexed { index, id ->
            view.findViewById<View>(id).setOnClickListener { (parentFragment as RankingListFragment_as).result(index) }
        }
    }
}

class RankingIntimateFragment_as : RankingBoardFragment_as("0") {
    companion object {
        fun newInstance(type: String) = RankingIntimateFragment_as().withType(type)
    }

    override fun createAdapter() = RankingIntimateListAdapter_AS(users)
}

class RankingCharmFragment_as : RankingBoardFragment_as("1") {
    companion object {
        fun newInstance(type: String) = RankingCharmFragment_as().withType(type)
    }

    override fun createAdapter() = RankingCharmListAdapter_AS(users, 1)
}

class RankingHeroicFragment_as : RankingBoardFragment_as("2") {
    companion object {
        fun newInstance(type: String) = RankingHeroicFragment_as().withType(type)
    }

    override fun createAdapter() = RankingCharmListAdapter_AS(users, 2)
}
