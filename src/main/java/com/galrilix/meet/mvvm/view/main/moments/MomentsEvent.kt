/*
 * Ties a MomentsViewModel's page results to a PersonalMomentFragment: each pageLoaded value calls
 * onLoadSuccess with whether the adapter holds rows and whether a later page loaded.
 */
package com.galrilix.meet.mvvm.view.main.moments

import com.galrilix.meet.mvvm.view.main.adapter.PiazzaAdapter
import com.galrilix.meet.mvvm.view.main.user_detail.PersonalMomentFragment
import com.galrilix.meet.mvvm.vm.MomentsViewModel

object MomentsEvent {
    /** Each page [vm] loads (into the list [adapter] shows) ends the fragment's loading state. */
    fun register(fragment: PersonalMomentFragment, vm: MomentsViewModel, adapter: PiazzaAdapter) {
        vm.pageLoaded.observe(fragment) { laterPage -> fragment.onLoadSuccess(adapter.data.isNotEmpty(), laterPage) }
    }
}
