package cn.callerio.news.ui.shortvideo2

import androidx.fragment.app.Fragment
import cn.callerio.news.ui.reward.impl.RewardScene

/** Placeholder for src/main/java/.../ui/shortvideo2/ShortVideoFragment.kt while it is out of the build (pending/README.md): an empty tab. */
class ShortVideoFragment : Fragment() {
    val goldenEggItem: RewardScene? = null

    fun handleBackPressed(): Boolean = false
}
