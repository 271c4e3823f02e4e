/*
 * Base for a network's draw feed ads, built on MobMediaWrapper. It stores download and video-play
 * listeners for subclasses to drive. It gives default answers for the material getters: empty
 * strings, null links, the template read type, the normal show type and the unknown action.
 * Subclasses that render from material override the getters and registerViewForInteraction; by
 * default these do nothing.
 */
package com.youth.mob.basic.media.view.drawFeed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.basic.media.view.drawFeed.bean.MobDrawFeedReadType

/**
 * A platform's draw feed ad. The platforms render it by template; the material getters answer for
 * those that read the ad's material.
 */
abstract class DrawFeedMediaWrapper : MobMediaWrapper(), IDrawFeedMedia {

    /**
     * Public vars, so they can be read when network callbacks are relayed. A later insert replaces
     * the earlier listener.
     */
    var mobMediaDownloadListener: MobMediaDownloadListener? = null
    var mobMediaVideoPlayListener: MobMediaVideoPlayListener? = null

    open fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    open fun insertMediaVideoPlayListener(mobMediaVideoPlayListener: MobMediaVideoPlayListener) {
        this.mobMediaVideoPlayListener = mobMediaVideoPlayListener
    }

    /**
     * Does nothing by default, which suits template-rendered ads.
     */
    open fun registerViewForInteraction(viewContainer: ViewGroup, mediaView: FrameLayout?, clickViews: List<View>, creativeViews: List<View>) {
    }

    open fun resume() {
    }

    open fun getTitle() = ""
    open fun getDescription() = ""
    open fun getIcon() = ""
    open fun getImage() = ""
    open fun getRecommendActionText() = ""
    /**
     * Returns TYPE_TEMPLATE by default, which fits the empty material getters.
     */
    open fun getDrawFeedReadType() = MobDrawFeedReadType.TYPE_TEMPLATE
    open fun getDrawFeedShowType() = MobMaterialShowType.TYPE_NORMAL
    open fun getMaterialActionType() = MobMaterialActionType.ACTION_UNKNOWN
    open fun getAppName(): String? = null
    open fun getPublisher(): String? = null
    open fun getVersionName(): String? = null
    open fun getPackageName(): String? = null
    open fun getPrivacyLink(): String? = null
    open fun getPermissionLink(): String? = null
    open fun getFunctionDescLink(): String? = null
}
