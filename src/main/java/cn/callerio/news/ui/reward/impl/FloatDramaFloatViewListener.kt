/*
 * Routes actions from FloatDramaFloatView: a click opens MoreActivity, and when the countdown ends
 * it claims the reward if the user is logged in, otherwise it prompts for login.
 */
package cn.callerio.news.ui.reward.impl

import cn.callerio.news.base.MoreActivity

class FloatDramaFloatViewListener(private val view: FloatDramaFloatView) {

    fun openMore() {
        MoreActivity.start(view.activityReference)
    }

    fun onProgressFinish() {
        if (view.isLoggedInView()) {
            view.requestRewardIfIdle()
        } else {
            view.showRewardDialog()
        }
    }
}
