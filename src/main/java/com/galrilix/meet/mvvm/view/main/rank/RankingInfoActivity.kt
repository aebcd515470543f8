/*
 * Shows a static ranking explanation screen: it sets its view-binding layout as content, gives the
 * inherited action bar a white background and a back button, and sets the title.
 */
package com.galrilix.meet.mvvm.view.main.rank

import android.os.Bundle
import com.gdyffs.comemeet.R
import com.galrilix.meet.databinding.ActivityRankingInfoBinding
import com.evtevex.utils.base.CoreActionBarActivity

class RankingInfoActivity : CoreActionBarActivity() {
    private val binding: ActivityRankingInfoBinding by lazy {
        ActivityRankingInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getComActivityActionBar().root.setBackgroundResource(R.color.white)
        setLeftBack()
        setTitle("榜单说明")
    }
}
