package cn.callerio.news.ui.usercenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.widget.TitleBar
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.component.common.base.BaseFragment

/** 青少年模式: tells whether the mode is on and turns it on or off; while it is on, rewards are hidden. */
class TeenModeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_teen_mode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TitleBar>(R.id.titlebar_container).apply {
            setTitle(R.string.teen_mode)
            setBackListener { activity?.finish() }
        }
        val button = view.findViewById<TextView>(R.id.teen_mode_button)
        button.setOnClickListener {
            YouthSpUtils.teenMode.set(!YouthSpUtils.teenMode.get())
            showState(view)
        }
        showState(view)
    }

    private fun showState(view: View) {
        val on = YouthSpUtils.teenMode.get()
        view.findViewById<TextView>(R.id.teen_mode_state).text = if (on) "青少年模式已开启" else "青少年模式未开启"
        view.findViewById<TextView>(R.id.teen_mode_button).text = if (on) "关闭青少年模式" else "开启青少年模式"
    }

    companion object {
        /** [fromSplash] and [source] tell where the page was opened from. */
        @JvmStatic
        fun newInstance(fromSplash: Boolean, source: String) = TeenModeFragment().apply {
            arguments = Bundle().apply {
                putBoolean("from_splash", fromSplash)
                putString("source", source)
            }
        }
    }
}
