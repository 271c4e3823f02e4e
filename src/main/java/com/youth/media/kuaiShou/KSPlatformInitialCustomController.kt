package com.youth.media.kuaiShou

import com.kwad.sdk.api.KsCustomController
import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.constants.MobMediaConstants

/** What the Kuaishou SDK may read of the device, as the app allows it. */
class KSPlatformInitialCustomController(private val platformInitialParams: PlatformInitialParams) : KsCustomController() {

    override fun canReadLocation() = platformInitialParams.allowUseDevicePrivacyParams

    override fun canUsePhoneState() = platformInitialParams.allowUseDevicePrivacyParams

    override fun getOaid() = MobMediaConstants.deviceOaid
}
