/*
 * Holds the ad details gathered for one media improvement report, named by their Gson JSON keys;
 * it is Serializable so it can be passed between components.
 */
package com.youth.mob.basic.manager.improve.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MobMediaImproveParams(

    @SerializedName("action_type")
    var actionType: String = "UNKNOWN",

    @SerializedName("app_name")
    var appName: String = "",

    @SerializedName("app_icon")
    var appIcon: String = "",

    @SerializedName("app_package")
    var appPackage: String = "",

    @SerializedName("slot_platform")
    var slotPlatform: String = "",

    @SerializedName("slot_type")
    var slotType: String = ""
) : Serializable {

    /**
     * Prints every field, but the slotPlatform value appears under the label platform rather than
     * slot_platform.
     */
    override fun toString(): String {
        return "MobMediaImproveParams(actionType='$actionType', appName='$appName', appIcon='$appIcon', appPackage='$appPackage', platform='$slotPlatform', slotType='$slotType')"
    }

}
