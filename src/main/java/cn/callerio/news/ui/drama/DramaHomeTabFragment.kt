package cn.callerio.news.ui.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.callerio.news.R
import cn.callerio.news.ui.homearticle.HomeBaseFragment
import cn.callerio.news.ui.reward.impl.RewardScene

/**
 * The drama tab. Its list is the drama SDK's widget, which shows once the SDK has started
 * (DramaInitHelper); until then the tab says it is loading.
 */
class DramaHomeTabFragment : HomeBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_drama_home_tab, container, false)

    override fun getFragmentName() = "短剧"

    fun getRewardScene(): RewardScene = RewardScene.NewUserScene.dramaVideoScene

    companion object {
        private const val KEY_IS_TAB = "is_tab"

        /** [isTab]: shown as a home tab rather than as a page of its own. */
        @JvmStatic
        fun newInstance(isTab: Boolean) = DramaHomeTabFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_IS_TAB, isTab) }
        }
    }
}
