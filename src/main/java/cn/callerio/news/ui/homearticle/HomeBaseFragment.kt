package cn.callerio.news.ui.homearticle

import cn.callerio.news.basic.base.BaseActivity
import com.component.common.base.BaseFragment

/**
 * Base of the fragments that HomeActivity shows as its bottom tabs: told of tab clicks, of being
 * shown again and of the network coming back.
 */
open class HomeBaseFragment : BaseFragment() {

    /** The tab's name, for reports and the last-page record. */
    open fun getFragmentName(): String = javaClass.simpleName

    open fun getSensorsPageName(): String = getFragmentName()

    open fun isHomeFragment(): Boolean = false

    /** The network is back. */
    open fun notifyNetChange() {}

    /** The tab [curPos] was clicked, [lastPos] being the tab shown before. */
    open fun onTabClick(curPos: HomeActivity.TabId, lastPos: HomeActivity.TabId?) {}

    /** The fragment became visible: resumed while shown, or shown again (once for a tab switch that does both). */
    open fun onVisible() {}

    private var visible = false

    private fun becameVisible() {
        if (!visible) {
            visible = true
            onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) becameVisible()
    }

    override fun onPause() {
        super.onPause()
        visible = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) visible = false else if (isResumed) becameVisible()
    }

    fun showLoading() = (activity as? BaseActivity)?.showLoading()

    fun hideLoading() = (activity as? BaseActivity)?.hideLoading()
}
