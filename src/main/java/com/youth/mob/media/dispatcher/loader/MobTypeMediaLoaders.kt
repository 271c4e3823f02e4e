/*
 * Binds the generic strategy loader to each ad type. Each single-type subclass forwards a slot
 * request to the matching IPlatform request method, and that call is all they add. The mixed
 * loader picks the platform method per slot from the prefix of the slot's type. It then rewraps
 * the request so that a typed result flows back to the base loader as an IMob result.
 */
package com.youth.mob.media.dispatcher.loader

import android.app.Activity
import com.youth.mob.basic.IPlatform
import com.youth.mob.basic.bean.MobPositionConfig
import com.youth.mob.basic.bean.log.MobPositionLog
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.dispatcher.IMobMediaCallback
import com.youth.mob.basic.dispatcher.wrapper.MobMediaRequestResultWrapper
import com.youth.mob.basic.media.IMob
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.splash.ISplashMedia

/** Loads a splash position. */
class MobSplashMediaLoader(activity: Activity, config: MobPositionConfig, log: MobPositionLog, callback: IMobMediaCallback<ISplashMedia>) :
    MobMediaLoader<ISplashMedia>(activity, config, log, callback) {
    /**
     * The override returns Unit, so the ad comes back only through the callback inside
     * mediaRequestParams.
     */
    override fun requestPlatformMedia(platform: IPlatform, mediaRequestParams: MediaRequestParams<ISplashMedia>) =
        platform.requestSplash(mediaRequestParams)
}

/** Loads a list-flow position. */
class MobListFlowMediaLoader(activity: Activity, config: MobPositionConfig, log: MobPositionLog, callback: IMobMediaCallback<IListFlowMedia>) :
    MobMediaLoader<IListFlowMedia>(activity, config, log, callback) {
    /**
     * Same pattern: the list-flow request, with its answer delivered through the request's
     * callback.
     */
    override fun requestPlatformMedia(platform: IPlatform, mediaRequestParams: MediaRequestParams<IListFlowMedia>) =
        platform.requestListFlow(mediaRequestParams)
}

/** Loads a reward-video position. */
class MobRewardVideoMediaLoader(activity: Activity, config: MobPositionConfig, log: MobPositionLog, callback: IMobMediaCallback<IRewardVideoMedia>) :
    MobMediaLoader<IRewardVideoMedia>(activity, config, log, callback) {
    override fun requestPlatformMedia(platform: IPlatform, mediaRequestParams: MediaRequestParams<IRewardVideoMedia>) =
        platform.requestRewardVideo(mediaRequestParams)
}

/** Loads an interstitial position. */
class MobInterstitialMediaLoader(activity: Activity, config: MobPositionConfig, log: MobPositionLog, callback: IMobMediaCallback<IInterstitialMedia>) :
    MobMediaLoader<IInterstitialMedia>(activity, config, log, callback) {
    override fun requestPlatformMedia(platform: IPlatform, mediaRequestParams: MediaRequestParams<IInterstitialMedia>) =
        platform.requestInterstitial(mediaRequestParams)
}

/** Loads a draw feed position. */
class MobDrawFeedMediaLoader(activity: Activity, config: MobPositionConfig, log: MobPositionLog, callback: IMobMediaCallback<IDrawFeedMedia>) :
    MobMediaLoader<IDrawFeedMedia>(activity, config, log, callback) {
    override fun requestPlatformMedia(platform: IPlatform, mediaRequestParams: MediaRequestParams<IDrawFeedMedia>) =
        platform.requestDrawFeed(mediaRequestParams)
}

/** Loads a template-material position. */
class MobTemplateMaterialMediaLoader(activity: Activity, config: MobPositionConfig, log: MobPositionLog, callback: IMobMediaCallback<ITemplateMaterialMedia>) :
    MobMediaLoader<ITemplateMaterialMedia>(activity, config, log, callback) {
    override fun requestPlatformMedia(platform: IPlatform, mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>) =
        platform.requestTemplateMaterial(mediaRequestParams)
}

/**
 * Loads a mixed position: each slot's type says which media it is, a reward video ("RewardVideo"),
 * an interstitial ("Interstitial") or else a list-flow ad shown in the SDK's reward template.
 */
class MobMixedMediaLoader(activity: Activity, config: MobPositionConfig, log: MobPositionLog, callback: IMobMediaCallback<IMob>) :
    MobMediaLoader<IMob>(activity, config, log, callback) {

    /**
     * Only the slot's type chooses the platform method; whatever ad arrives is passed on as IMob.
     */
    override fun requestPlatformMedia(platform: IPlatform, mediaRequestParams: MediaRequestParams<IMob>) {
        val slotType = mediaRequestParams.mobSlotConfig.slotType
        when {
            // This is a prefix match, so any type beginning with "RewardVideo" lands here, and it
            // is checked before the interstitial prefix.
            slotType.startsWith("RewardVideo") -> platform.requestRewardVideo(mediaRequestParams.narrow())
            // A type matching neither prefix, including an empty one, falls through to the
            // list-flow request.
            slotType.startsWith("Interstitial") -> platform.requestInterstitial(mediaRequestParams.narrow())
            else -> platform.requestListFlow(mediaRequestParams.narrow())
        }
    }

    /**
     * Builds a request of the narrower media type R from the same activity, slot, info and
     * parameters; R is inferred from the platform method that receives it.
     */
    private fun <R : IMob> MediaRequestParams<IMob>.narrow() =
        MediaRequestParams<R>(activity, mobSlotConfig, mediaRequestInfo, slotRequestParams) {
            // requestResultWrapper here is the original IMob request's callback, the one the base
            // loader supplied; copying media, code and message makes the R result fit that
            // IMob-typed wrapper.
            requestResultWrapper(MobMediaRequestResultWrapper(it.media, it.code, it.message))
        }
}
