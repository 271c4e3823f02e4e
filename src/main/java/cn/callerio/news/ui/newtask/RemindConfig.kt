/*
 * Gson-mapped reminder settings: an optional reward action and parameter plus an integer status.
 */
package cn.callerio.news.ui.newtask

import com.google.gson.annotations.SerializedName

data class RemindConfig(@SerializedName("reward_action") val rewardAction: String?,
                        @SerializedName("param") val param: String?,
                        @SerializedName("status") val status: Int)
