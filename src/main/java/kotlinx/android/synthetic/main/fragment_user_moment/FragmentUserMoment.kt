/*
 * Each read calls findViewById on the fragment's view again, with no caching, and view!! throws if
 * the fragment has no view yet or no longer has one.
 */
package kotlinx.android.synthetic.main.fragment_user_moment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrilix.meet.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The views of fragment_user_moment, looked up in the fragment's view as the Android Extensions plugin would. */
val Fragment.srl_refresh: SmartRefreshLayout
    get() = view!!.findViewById(R.id.srl_refresh)

val Fragment.rv_list: RecyclerView
    get() = view!!.findViewById(R.id.rv_list)
