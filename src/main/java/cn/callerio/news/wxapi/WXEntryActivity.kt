package cn.callerio.news.wxapi

import android.app.Activity
import android.content.Context
import android.os.Bundle
import cn.callerio.news.R
import cn.callerio.news.service.share.config.ShareConstants
import cn.callerio.news.third.sdk.ThirdSdkManager
import cn.callerio.news.utils.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The page WeChat answers into (the SDK names it `<package>.wxapi.WXEntryActivity`): it hands the code of a
 * sign-in answer to the request that waits for it, or null when the user refused, and a message that WeChat
 * opens the app with to [ThirdSdkManager].
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api(this).handleIntent(intent, this)
        finish()
    }

    /** An "open in app" message from WeChat goes on to the app's link handling. */
    override fun onReq(req: BaseReq?) = ThirdSdkManager.getInstance().onReq(req)

    override fun onResp(resp: BaseResp?) {
        if (resp !is SendAuth.Resp) return
        val callback = pending ?: return
        pending = null
        callback(if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code else null)
    }

    companion object {
        private var pending: ((String?) -> Unit)? = null

        private fun api(context: Context): IWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, ShareConstants.getWxId(), true)
            .also { it.registerApp(ShareConstants.getWxId()) }

        /** Asks WeChat for a sign-in code; [callback] gets it when WeChat answers. */
        @JvmStatic
        fun auth(context: Context, state: String, callback: (String?) -> Unit) {
            pending = callback
            val req = SendAuth.Req().apply { scope = "snsapi_userinfo"; this.state = state }
            if (!api(context).sendReq(req)) ToastUtils.showToast(R.string.wechat_not_installed)
        }
    }
}
