/*
 * Gson-mapped sign-in state: day counts, broken and signed flags, the maximum reward, per-day
 * entries, an optional reward action, nested reminder settings, titles, and button configs for
 * signing and for a broken streak.
 */
package cn.callerio.news.ui.newtask

import cn.callerio.news.model.taskcenter.TaskCenterItemInfo

import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from the property names, such as isBroken to broken and note_confg to
 * remindConfig, while title has no annotation and uses its own name.
 */
data class SignConfig(@SerializedName("every_sign_day") val every_sign_day: Int,
                      @SerializedName("isBroken") val broken: Int,
                      @SerializedName("is_sign") var signed: Int,
                      @SerializedName("sign_day") val signDay: Int,
                      @SerializedName("max_reward") val maxRewardAmount: String,
                      @SerializedName("list") val signDays: List<SignDay>,
                      @SerializedName("reward_action") var rewardAction: String? = null,
                      @SerializedName("note_confg") var remindConfig: RemindConfig? = null,
                      var title: String? = null,
                      @SerializedName("sub_title") var subTitle: String? = null,
                      @SerializedName("button_sign") var buttonSign: TaskCenterItemInfo? = null,
                      @SerializedName("button_break") var buttonBreak: TaskCenterItemInfo? = null)
