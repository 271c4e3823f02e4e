// Stand-in for MagicIndicator's ClipPagerTitleView (its copy under the app's basic.widget package, not
// served): a title in its text colour, in the clip colour while selected, drawn centred whatever its
// side padding. Only the called members.
package cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A tab title: [setTextColor] while not selected, [setClipColor] while selected. */
class ClipPagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    private var normalColor = currentTextColor
    private var clipColor = currentTextColor
    private var isChosen = false

    init {
        gravity = Gravity.CENTER
    }

    fun setClipColor(color: Int) {
        clipColor = color
        if (isChosen) super.setTextColor(color)
    }

    override fun setTextColor(color: Int) {
        normalColor = color
        if (!isChosen) super.setTextColor(color)
    }

    // The side padding takes no room from the title, which stays centred across the whole view.
    override fun getCompoundPaddingLeft() = 0

    override fun getCompoundPaddingRight() = 0

    override fun onSelected(index: Int, totalCount: Int) {
        isChosen = true
        super.setTextColor(clipColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isChosen = false
        super.setTextColor(normalColor)
    }
}
