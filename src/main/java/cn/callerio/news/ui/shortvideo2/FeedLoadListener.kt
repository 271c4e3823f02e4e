package cn.callerio.news.ui.shortvideo2

import cn.callerio.news.basic.utils.log.LogUtils
import com.bytedance.android.dy.sdk.api.feed.IFeedLoadListener

/** The short-video feed's load listener: it logs each load's result. */
class FeedLoadListener : IFeedLoadListener {
    override fun onLoadSuccess() {
        LogUtils.log("ShortVideoFragment", "feed loaded")
    }

    override fun onLoadFail(code: Int) {
        LogUtils.log("ShortVideoFragment", "feed load failed($code)")
    }
}
