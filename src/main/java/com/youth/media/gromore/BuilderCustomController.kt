package com.youth.media.gromore

import com.bytedance.sdk.openadsdk.TTCustomController
import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.constants.MobMediaConstants

/** What GroMore may read of the device, as the app allows it. */
class BuilderCustomController(private val platformInitialParams: PlatformInitialParams) : TTCustomController() {

    override fun isCanUseLocation() = platformInitialParams.allowUseDevicePrivacyParams

    override fun isCanUsePhoneState() = platformInitialParams.allowUseDevicePrivacyParams

    override fun getDevOaid() = MobMediaConstants.deviceOaid
}
