package cn.callerio.news.utils

import cn.callerio.news.service.share.impl.WeixinImpl

/** The app's share channels: one WeChat channel for every page. */
object ShareManager {
    private val weixin by lazy { WeixinImpl() }

    fun getWeChat() = weixin
}
