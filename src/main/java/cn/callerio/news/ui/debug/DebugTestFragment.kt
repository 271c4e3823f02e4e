package cn.callerio.news.ui.debug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.base.TitleBarFragment

/** A blank page for trying things out in a debug build. */
class DebugTestFragment : TitleBarFragment() {
    override fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "测试2" }
}
