package cn.callerio.news.service.share.impl

import android.app.Activity
import android.content.Intent
import cn.callerio.news.service.share.ShareInfo
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares a link to WeChat through its SDK: scene 2 to a friend, 1 to Moments. Where WeChat is
 * absent, or refuses the request, the failure callback runs; [shareOneKey] then shares the link
 * through the system's share sheet.
 */
class WeixinImpl {

    private var lastShareSent = false

    private fun api(activity: Activity): IWXAPI =
            WXAPIFactory.createWXAPI(activity.applicationContext, APP_ID, true).also { it.registerApp(APP_ID) }

    fun share(activity: Activity, scene: Int, info: ShareInfo?, ok: Runnable?, fail: Runnable?) {
        lastShareSent = false
        val api = api(activity)
        if (info == null || !api.isWXAppInstalled) {
            fail?.run()
            return
        }
        val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = info.url }).apply {
            title = info.title
            description = info.description
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "webpage" + System.currentTimeMillis()
            this.message = message
            this.scene = if (scene == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        lastShareSent = api.sendReq(req)
        if (lastShareSent) ok?.run() else fail?.run()
    }

    /** Shares the link as text through the system's share sheet, then runs [callback]. */
    fun shareOneKey(activity: Activity, index: Int, info: ShareInfo?, callback: (() -> Unit)?) {
        info ?: return
        val text = listOfNotNull<String>(info.title, info.url).joinToString(" ")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, if (index == 1) "分享到朋友圈" else "分享到微信"))
        callback?.invoke()
    }

    /** Whether WeChat took the last share request. */
    fun checkShareSuccess() = lastShareSent

    private companion object {
        const val APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
