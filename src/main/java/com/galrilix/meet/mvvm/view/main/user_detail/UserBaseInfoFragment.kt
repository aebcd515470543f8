/*
 * Shows a user's profile values in a three-column grid. The user arrives as the Parcelable "user"
 * argument set by newInstance. Pull-to-refresh is switched off, and a load-more gesture is ended
 * at once, since there is nothing more to fetch.
 */
package com.galrilix.meet.mvvm.view.main.user_detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.galrilix.meet.databinding.FragmentUserBaseInfoBinding
import com.galrilix.meet.mvvm.view.main.adapter.UserInfoValueAdapter
import com.evtevex.utils.base.CoreBaseFragment
import com.evtevex.utils.bean.UserInfoBean
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class UserBaseInfoFragment() : CoreBaseFragment(),OnLoadMoreListener {

      var userInfo: UserInfoBean? = null

    companion object {
        fun newInstance(param: UserInfoBean) =
           UserBaseInfoFragment().apply {
               arguments = Bundle().let {
                   it.putParcelable("user",param)
                   it
               }
            }
    }

    private val binding: FragmentUserBaseInfoBinding by lazy{
        FragmentUserBaseInfoBinding.inflate(layoutInflater)
    }

    private val adapter: UserInfoValueAdapter by lazy{
        // The adapter needs a non-null userInfo. It is first touched in initBaseView, after the
        // null check.
        UserInfoValueAdapter(userInfo!!,requireContext())
    }

    private val layoutManager:GridLayoutManager by lazy {
        GridLayoutManager(requireContext(),3)
    }

    override fun getBaseLayoutView(): View {
       return binding.root
    }

    override fun initBaseView(rootView: View) {
        arguments?.apply {
            // The argument overwrites any userInfo assigned directly to the public field.
            userInfo = getParcelable("user")
        }

        // Without a user, the method returns before the lazy adapter is created, so the grid stays
        // empty.
        if (userInfo==null)return

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager

        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Ends the footer animation at once, because this screen has no more pages to load.
        binding.refreshLayout.finishLoadMore()
    }
}
