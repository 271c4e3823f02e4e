/*
 * Keeps the last config passed to initial, replacing any earlier one; nothing else can set it.
 */
package cn.callerio.news.mob.click

/** 点推广告点击奖励：保存服务端下发的点击奖励配置 */
object ModuleMediaClickRewardManager {

    /** 当前的点击奖励配置（服务端原样下发） */
    var clickRewardConfig: Any? = null
        private set

    fun initial(config: Any?) {
        clickRewardConfig = config
    }
}
