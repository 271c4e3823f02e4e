package cn.callerio.news.mob.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.base.TitleBarFragment

/** The Douyin shop page; the Douyin shop widget is not here, so a plain view stands in its place. */
class MobDYShopFragment : TitleBarFragment() {
    override fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { gravity = Gravity.CENTER; text = "抖音商城" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText("抖音商城")
    }
}
