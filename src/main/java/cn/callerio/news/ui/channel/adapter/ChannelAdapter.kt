package cn.callerio.news.ui.channel.adapter

import cn.callerio.news.model.ChannelItem

/**
 * The feed's channel tabs. The task center pages take its listener's part, told when the shown
 * channel changes.
 */
class ChannelAdapter {

    interface ChannelListener {
        fun onChannelChanged(pos: Int, item: ChannelItem)
    }
}
