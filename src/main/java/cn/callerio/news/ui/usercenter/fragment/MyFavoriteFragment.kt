package cn.callerio.news.ui.usercenter.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.component.common.base.BaseFragment

/**
 * One tab of 我的收藏 (type 1 articles, 2 videos, 3 topics). Nothing in this copy of the app collects
 * an item (no collect request; the collect event has no listener), so each tab tells that it is empty.
 */
class MyFavoriteFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = when (arguments?.getInt("type")) { 2 -> "暂无收藏的视频"; 3 -> "暂无收藏的专题"; else -> "暂无收藏的文章" }
        }

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = MyFavoriteFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }
}
