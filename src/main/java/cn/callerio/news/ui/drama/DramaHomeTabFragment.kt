package cn.callerio.news.ui.drama

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.ui.homearticle.HomeBaseFragment
import cn.callerio.news.ui.reward.impl.RewardScene
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

/**
 * The drama tab. Its list is the drama SDK's widget, which shows once the SDK has started
 * (DramaInitHelper); until then the tab says it is loading. A tap on a drama plays it in
 * DramaDetailActivity.
 */
class DramaHomeTabFragment : HomeBaseFragment() {

    private var requesting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_drama_home_tab, container, false)

    override fun onVisible() {
        super.onVisible()
        val list = view?.findViewById<LinearLayout>(R.id.drama_list) ?: return
        if (list.childCount > 0 || requesting || !DJXSdk.isStartSuccess()) return
        requesting = true
        DJXSdk.service().requestAllDrama(1, 20, object : IDJXService.IDJXCallback {
            override fun onSuccess(p0: Any?, p1: DJXOthers?) {
                requesting = false
                val dramas = (p0 as? List<*>)?.filterIsInstance<DJXDrama>() ?: return
                view?.findViewById<View>(R.id.drama_empty)?.visibility = if (dramas.isEmpty()) View.VISIBLE else View.GONE
                dramas.forEach { drama ->
                    list.addView(TextView(list.context).apply {
                        text = "${drama.title}（共${drama.total}集）"
                        setTextColor(0xFFFFFFFF.toInt())
                        setPadding(32, 32, 32, 32)
                        setOnClickListener { openDrama(drama) }
                    })
                }
            }

            override fun onError(p0: DJXError) {
                requesting = false
            }
        })
    }

    /** Plays [drama] from its first episode: the detail screen takes it from its hand-off slot. */
    private fun openDrama(drama: DJXDrama) {
        DramaDetailActivity.outerDrama = drama
        startActivity(Intent(requireContext(), DramaDetailActivity::class.java))
    }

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
