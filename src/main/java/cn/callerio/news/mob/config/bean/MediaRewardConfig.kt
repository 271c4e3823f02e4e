/*
 * Holds a reward amount, its unit code and a description, mapped from JSON by Gson field names.
 */
package cn.callerio.news.mob.config.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All defaults give a zero score and null description when keys are absent.
 */
data class MediaRewardConfig(
    /**
     * 收益
     */
    @SerializedName("score")
    val score: Int = 0,
    
    /**
     * 收益单位
     */
    @SerializedName("score_type")
    val scoreType: Int = 0,
    
    /**
     * 描述
     */
    @SerializedName("desc")
    val desc: String? = null,
) : Serializable {

}
