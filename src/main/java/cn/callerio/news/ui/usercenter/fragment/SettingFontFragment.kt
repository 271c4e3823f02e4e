/*
 * Lets the user pick the article font size from four radio buttons, each choice written straight
 * to the preferences FontSizeHelper reads.
 */
package cn.callerio.news.ui.usercenter.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import cn.callerio.news.base.TitleBarFragment
import cn.callerio.news.helper.FontSizeHelper

/** The articles' font size: small, normal, large or extra large, kept where FontSizeHelper reads it. */
class SettingFontFragment : TitleBarFragment() {
    override fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val prefs = inflater.context.getSharedPreferences(FontSizeHelper.PREFS, 0)
        return RadioGroup(inflater.context).apply {
            // Button ids are the level plus one, so levels 0 to 3 map to ids 1 to 4; a stored
            // level 2 checks id 3, which is 大.
            listOf("小", "标准", "大", "特大").forEachIndexed { level, name ->
                addView(RadioButton(context).apply { id = level + 1; text = name })
            }
            check(prefs.getInt(FontSizeHelper.KEY, FontSizeHelper.FONT_NORMAL) + 1)
            // Set after the first check, so opening the page writes nothing; each later pick
            // stores its id minus one.
            setOnCheckedChangeListener { _, id -> prefs.edit().putInt(FontSizeHelper.KEY, id - 1).apply() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText("字体大小")
    }
}
