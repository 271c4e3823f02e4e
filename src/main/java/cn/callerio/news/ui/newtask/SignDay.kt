/*
 * Holds one day of sign-in data parsed by Gson, mapping JSON keys like is_today, show_reward and
 * status onto Kotlin names.
 */
package cn.callerio.news.ui.newtask

import com.google.gson.annotations.SerializedName

/**
 * Only today and status are var, so they can change after parsing.
 */
data class SignDay(
        @SerializedName("day")
        val day:Int,
        @SerializedName("dates")
        val dates:String,
        @SerializedName("is_today")
        var today:Int,
        val score:String,
        val send_reward:String,
        val icon:String,
        val title:String,
        val tip:String,
        @SerializedName("show_reward")
        val rewardAmount:String,
        val show_style:Int,
        @SerializedName("status")
        var status:Int
)
