/*
 * Shows one user's moments in a recycler view. They are loaded through MomentsViewModel for the
 * user set with setUserInfo, which must be called before initData reads the uid. The adapter is
 * seeded with mViewModel.moments. Edits and deletions made on other screens come back either
 * through onActivityResult or through the RxBus tag below, which forwards to the same method.
 * Positions found in mViewModel.moments are used directly as adapter positions.
 */
package com.galrilix.meet.mvvm.view.main.user_detail

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.hwangjr.rxbus.thread.EventThread
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.adapter.PiazzaAdapter
import com.galrilix.meet.mvvm.view.main.moments.MomentsEvent
import com.galrilix.meet.mvvm.vm.MomentsViewModel
import com.evtevex.utils.base.BaseVmFragment
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.bean.OnActivityResultBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.manager.UserManager
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

class PersonalMomentFragment : BaseVmFragment<MomentsViewModel>() {
    override fun getLayoutId(): Int = com.gdyffs.comemeet.R.layout.fragment_personal_moment
    /**
     * Enables RxBus registration, which onEventActivityResult needs in order to receive events.
     */
    override fun isRegisteRxbus(): Boolean = true

    private var userInfo: UserInfoBean? = null

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    val momentsAdapter: PiazzaAdapter by lazy{
        PiazzaAdapter(mViewModel, this, true).apply {
            setNewInstance(mViewModel.moments)
        }
    }


override fun initView() {
    initRecyclerView()
    initListener()
}




    fun initRecyclerView() = with<View,Unit>(requireView()) {
        val recyclerView = findViewById<RecyclerView>(R.id.rv)

        // The layout manager and adapter are set only once, so running initView again keeps the
        // existing list state.
        if (recyclerView.adapter==null){
            // 数据适配器
            recyclerView.layoutManager = LinearLayoutManager(this.context)
            recyclerView.adapter = momentsAdapter
        }
    }

    fun setUserInfo(userInfo: UserInfoBean?) {
        this.userInfo = userInfo
    }

    override fun initData() {
        // If setUserInfo was never called, the uid passed here is null.
        mViewModel.loadMoments(userInfo?.uid, "1")
    }

    private fun initListener() {
    }

    override fun initObserver() {
        MomentsEvent.register(this, mViewModel, momentsAdapter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes 304 and 305 both carry a "moment" and a "del" flag. The moment is matched
        // against the loaded list by id.
        if (resultCode == 304 || resultCode == 305) {
            val delete = data!!.getBooleanExtra("del", false)
            val moment = data.getParcelableExtra<MomentsBean>("moment")
            // If the id is not found, indexOfFirst gives -1 and the else branch runs. For example,
            // the id of the third item gives 2.
            val position = mViewModel.moments.indexOfFirst { it.id == moment?.id }
            if (position >= 0) {
                if (delete) {
                    momentsAdapter.remove(moment!!)
                } else {
                    moment?.apply {
                        momentsAdapter.setData(position, this)
                    }
                }
            } else {
                // A moment that is not found and not deleted is inserted at the top. An unknown
                // moment that is flagged as deleted is ignored.
                if (!delete) {
                    momentsAdapter.addData(0, moment!!)
                    if (mViewModel.moments.size < 1) onLoadSuccess(false, false)
                }
            }
        } else if (resultCode == 311) {
            // Code 311 hands the "data" string to the adapter's own handler.
            momentsAdapter.onResultData(data?.getStringExtra("data"))
        }
    }

    @Subscribe(tags = [Tag("tag_on_activity_result_user_moments")], thread = EventThread.MAIN_THREAD)
    fun onEventActivityResult(o: Any?) {
        LogUtils.d("onEvent: $o")
        if (o is OnActivityResultBean) {
            // Events are applied only when the shown user is the signed-in user. Code 311 is the
            // exception and is applied for any user.
            if (userInfo?.uid == UserManager.getUserId() || o.resultCode == 311) onActivityResult(
                o.requestCode,
                o.resultCode,
                o.data
            )
        }
    }

    override fun onLoadSuccess(hasData: Boolean, isPack: Boolean) {
        super.onLoadSuccess(hasData, isPack)
        // After the base handling, the whole list is redrawn, because items may have been added or
        // removed above.
        requireView().findViewById<RecyclerView>(R.id.rv).adapter?.notifyDataSetChanged()
    }

}
