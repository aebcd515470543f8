/*
 * Shows a ranking list fetched from the server. A subclass fixes the board code and picks the
 * adapter, and the "type" argument picks the period. Each new view requests page 1 and refills the
 * users list. Subclasses hand users itself to their adapter, so clearing, refilling and then
 * notifying is how results reach the screen. listRows lets a subclass decide which of the fetched
 * rows the list shows.
 */
package com.galrilix.meet.mvvm.view.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtevex.utils.bean.UsersListTo
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction
import com.gdyffs.comemeet.R
import com.galrilix.meet.mvvm.view.main.adapter.RankingCharmListAdapter
import com.galrilix.meet.mvvm.view.main.adapter.RankingCharmListAdapter_For
import com.galrilix.meet.mvvm.view.main.adapter.RankingIntimateListAdapter
import com.galrilix.meet.mvvm.view.main.adapter.RankingIntimateListAdapter_For

/**
 * One board's ranking ([board] "0" intimate, "1" charm, "2" heroic) for the period in the "type" argument
 * ("1" day, "2" week, "0" month), as the server ranks it.
 */
abstract class RankingBoardFragment(private val board: String) : Fragment() {
    /**
     * The one list every adapter reads; it is changed in place and never replaced.
     */
    protected val users = mutableListOf<UsersListTo>()
    /**
     * Read by onCreateView, so overriding it changes the inflated layout.
     */
    protected open val layoutId = R.layout.fragment_ranking_board

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    /** The rows of [all] that the list shows. */
    protected open fun listRows(all: List<UsersListTo>): List<UsersListTo> = all

    /**
     * Replaces any earlier arguments; without it the request sends "" as the period.
     */
    fun withType(type: String) = apply { arguments = bundleOf("type" to type) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = createAdapter()
        // Runs on every view creation, for example after returning from the back stack, and always
        // asks for page 1.
        NetCommon.getRequestLoader().usersListTo(board, arguments?.getString("type") ?: "", 1).map(RxRequestFunction())
            .compose(Rx.io()).subscribeWith(object : ModelListenerImpl<List<UsersListTo>>() {
                override fun onSuccess(t: List<UsersListTo>?) {
                    users.clear()
                    // A null answer empties the list.
                    users.addAll(listRows(t.orEmpty()))
                    rv.adapter?.notifyDataSetChanged()
                }
            })
    }
}

/**
 * True when AppConstants.pName() equals MAJIA.FOREGATHER; the three boards then use the _For
 * adapters.
 */
private fun isFor() = AppConstants.pName() == AppConstants.MAJIA.FOREGATHER

class RankingIntimateFragment : RankingBoardFragment("0") {
    companion object {
        fun newInstance(type: String) = RankingIntimateFragment().withType(type)
    }

    override fun createAdapter() = if (isFor()) RankingIntimateListAdapter_For(users) else RankingIntimateListAdapter(users)
}

class RankingCharmFragment : RankingBoardFragment("1") {
    companion object {
        fun newInstance(type: String) = RankingCharmFragment().withType(type)
    }

    /**
     * Charm and heroic share the charm adapters, and only the _For one is told the board, 1 or 2.
     */
    override fun createAdapter() = if (isFor()) RankingCharmListAdapter_For(users, 1) else RankingCharmListAdapter(users)
}

class RankingHeroicFragment : RankingBoardFragment("2") {
    companion object {
        fun newInstance(type: String) = RankingHeroicFragment().withType(type)
    }

    override fun createAdapter() = if (isFor()) RankingCharmListAdapter_For(users, 2) else RankingCharmListAdapter(users)
}
