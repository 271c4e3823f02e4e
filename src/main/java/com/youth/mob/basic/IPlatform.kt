/*
 * Declares the contract each ad platform module implements. There is one start step, which reports
 * its outcome through an optional callback and the initialSuccess flag. After it comes one request
 * method per ad type, each taking a MediaRequestParams whose requestResultWrapper receives the
 * outcome.
 */
package com.youth.mob.basic

import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.bean.params.inner.MediaRequestParams
import com.youth.mob.basic.bean.params.inner.PlatformInitialInfo
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.basic.media.templateMaterial.ITemplateMaterialMedia
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.basic.media.view.splash.ISplashMedia

/**
 * One ad platform module (GM, KS, YLH, ...), created by class name: starts its network's SDK and
 * turns slot requests into that network's ads.
 */
interface IPlatform {

    /**
     * Records whether the platform's start succeeded.
     */
    var initialSuccess: Boolean

    val platformName: String

    val platformVersion: String

    /**
     * The callback is nullable, so a platform must allow starting without one.
     */
    fun initial(
        platformInitialInfo: PlatformInitialInfo,
        platformInitialParams: PlatformInitialParams,
        platformInitialCallback: ((Boolean) -> Unit)?
    )

    /**
     * Passes a new user characteristic value to the platform.
     */
    fun updateUserCharacteristicValue(value: String)

    fun requestSplash(mediaRequestParams: MediaRequestParams<ISplashMedia>)

    fun requestListFlow(mediaRequestParams: MediaRequestParams<IListFlowMedia>)

    fun requestRewardVideo(mediaRequestParams: MediaRequestParams<IRewardVideoMedia>)

    fun requestInterstitial(mediaRequestParams: MediaRequestParams<IInterstitialMedia>)

    fun requestDrawFeed(mediaRequestParams: MediaRequestParams<IDrawFeedMedia>)

    fun requestTemplateMaterial(mediaRequestParams: MediaRequestParams<ITemplateMaterialMedia>)
}
