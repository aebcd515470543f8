/*
 * Tests how PersonalMomentFragment loads and edits its moments list. The fragment is given a
 * UserInfoBean and added to a bare FragmentActivity. Its momentsAdapter then fills from the server
 * for that uid. Edits made on other screens reach it as RxBus posts on
 * tag_on_activity_result_user_moments, each carrying a result code and an Intent. The test checks
 * how each code changes the adapter's data, on the logged-in user's own page and on another user's
 * page.
 */
package com.galrilix.meet.mvvm.view.main.user_detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.bean.OnActivityResultBean
import com.evtevex.utils.bean.UserInfoBean
import com.gdyffs.comemeet.R
import com.hwangjr.rxbus.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class PersonalMomentFragmentTest {
    /**
     * The user is set before commitNow, so it is in place when the fragment's view is created.
     */
    private fun page(uid: String) = PersonalMomentFragment().also {
        it.setUserInfo(UserInfoBean().apply { this.uid = uid })
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    private fun post(code: Int, data: Intent) {
        RxBus.get().post("tag_on_activity_result_user_moments", OnActivityResultBean(0, code, data))
        // idle() runs whatever the post queued on the main looper, so the change is visible to the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun moment(id: String, content: String = "") = MomentsBean().apply { this.id = id; this.content = content }
    private fun ids(f: PersonalMomentFragment) = f.momentsAdapter.data.map { it.id }

    @Test
    fun ownMomentsLoadIntoThePiazzaAdapterAndFollowResultEvents() {
        // Clears preferences left over from earlier tests before logging in as user 1.
        SPUtils.getInstance().clear()
        StandIn.loginAs("1")
        val own = page("1")
        StandIn.until { own.momentsAdapter.data.size == 2 }
        assertEquals(listOf("11", "12"), ids(own))
        val rv = own.requireView().findViewById<RecyclerView>(R.id.rv)
        // Builds a holder of row 0's own view type and binds it, so the moment's layout can be
        // checked without scrolling.
        val row = own.momentsAdapter.createViewHolder(rv, own.momentsAdapter.getItemViewType(0)).also { own.momentsAdapter.bindViewHolder(it, 0) }.itemView
        assertEquals("今天天气不错", row.findViewById<TextView>(R.id.tv_content).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_date).text.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")))
        // On the owner's page the user block is hidden while the image is shown.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.ll_user, R.id.iv_image).map { row.findViewById<View>(it).visibility })

        // Code 304 replaces the moment with the same id in place. Code 305 puts a new id at the
        // front, or removes the id when "del" is true. Code 311 carries the moment as JSON in
        // "data" and updates the matching id.
        post(304, Intent().putExtra("moment", moment("12", "周末去看海")))
        assertEquals("周末去看海", own.momentsAdapter.data[1].content)
        post(305, Intent().putExtra("moment", moment("99", "新动态")))
        assertEquals(listOf("99", "11", "12"), ids(own))
        post(305, Intent().putExtra("moment", moment("11")).putExtra("del", true))
        assertEquals(listOf("99", "12"), ids(own))
        post(311, Intent().putExtra("data", """{"id":"99","content":"改过"}"""))
        assertEquals("改过", own.momentsAdapter.data[0].content)

        // on another user's page only 311 arrives
        val other = page("3")
        StandIn.until { other.momentsAdapter.data.size == 1 }
        // This 305 delete leaves "13" in place.
        post(305, Intent().putExtra("moment", moment("13")).putExtra("del", true))
        assertEquals(listOf("13"), ids(other))
        post(311, Intent().putExtra("data", """{"id":"13","content":"改过"}"""))
        assertEquals("改过", other.momentsAdapter.data[0].content)
    }
}
