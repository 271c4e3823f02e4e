package com.youth.mob.basic.media.listFlow

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.youth.mob.basic.constants.MobMediaParams
import com.youth.mob.basic.media.MobMediaWrapper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.listFlow.activity.MobListFlowRewardActivity
import com.youth.mob.basic.task.MobListFlowTask

/**
 * A platform's list-flow (native) ad: its material, filled by the platform at load, and the
 * registration of the views that show it. Beside the plain listeners it has wrapper listeners,
 * which the reward page leaves alone.
 */
abstract class ListFlowMediaWrapper : MobMediaWrapper(), IListFlowMedia {

    var image = ""
    var icon = ""
    var title = ""
    var description = ""
    var appName: String? = null
    var publisher: String? = null
    var versionName: String? = null
    var privacyLink: String? = null
    var permissionLink: String? = null
    var functionDescLink: String? = null

    protected var mobMediaDownloadListener: MobMediaDownloadListener? = null

    private var mediaShowListenerWrapper: (() -> Unit)? = null
    private var mediaClickListenerWrapper: (() -> Unit)? = null
    private var mediaCloseListenerWrapper: (() -> Unit)? = null
    private var mediaRewardListenerWrapper: ((Boolean) -> Unit)? = null

    fun setMediaShowListenerWrapper(listener: (() -> Unit)?) {
        mediaShowListenerWrapper = listener
    }

    fun setMediaClickListenerWrapper(listener: (() -> Unit)?) {
        mediaClickListenerWrapper = listener
    }

    fun setMediaCloseListenerWrapper(listener: (() -> Unit)?) {
        mediaCloseListenerWrapper = listener
    }

    fun setMediaRewardListenerWrapper(listener: ((Boolean) -> Unit)?) {
        mediaRewardListenerWrapper = listener
    }

    fun insertMediaDownloadListener(mobMediaDownloadListener: MobMediaDownloadListener) {
        this.mobMediaDownloadListener = mobMediaDownloadListener
    }

    /** Lets the network show the ad in the views and report its show and taps. */
    abstract fun registerMaterialInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout,
        clickViews: ArrayList<View>,
        creativeViews: ArrayList<View>
    )

    /** The network's task attached to the ad, if it has one. */
    open fun loadMobListFlowTask(): MobListFlowTask? = null

    open fun resume() {
    }

    /** Stops the ad's app download, where the network can. */
    open fun handleCancelDownloadAction() {
    }

    override fun invokeMediaShowListener() {
        super.invokeMediaShowListener()
        mediaShowListenerWrapper?.invoke()
    }

    override fun invokeMediaClickListener() {
        super.invokeMediaClickListener()
        mediaClickListenerWrapper?.invoke()
    }

    override fun invokeMediaCloseListener() {
        super.invokeMediaCloseListener()
        mediaCloseListenerWrapper?.invoke()
    }

    fun invokeMediaRewardListener(rewarded: Boolean) {
        mediaRewardListenerWrapper?.invoke(rewarded)
        MobMediaParams.invokeMediaRewardedListener(rewarded)
    }

    override fun show(activity: Activity) = showTemplate(activity)

    /**
     * Opens the reward page with this ad. The page sets the plain listeners for itself, so the
     * caller's ones move to the wrapper slots first where those are free.
     */
    override fun showTemplate(activity: Activity) {
        if (mediaShowListenerWrapper == null) mediaShowListenerWrapper = getMediaShowListener()
        if (mediaClickListenerWrapper == null) mediaClickListenerWrapper = getMediaClickListener()
        if (mediaCloseListenerWrapper == null) mediaCloseListenerWrapper = getMediaCloseListener()
        MobMediaParams.setListFlowMediaWrapper(this)
        MobListFlowRewardActivity.startListFlowRewardActivity(activity)
    }

    override fun getPermissionInterpretMap(): Map<String, String>? = null

    override fun bindCreativeView(viewContainer: FrameLayout, size: Int) {
    }

    override fun checkMediaValidity() = getOriginalObject() != null && !showState && !checkMediaCacheTimeout()
}
