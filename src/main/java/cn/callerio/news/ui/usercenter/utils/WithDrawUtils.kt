/*
 * Static helpers for binding a withdrawal payout account and for two related checks. Both bind
 * paths first refuse a pay type whose isModify is false, toasting its edit_next_date or a fallback
 * text. The Alipay path hands off to bindAlipay, while the WeChat path gets an auth code through
 * ExchangeHelper and then sends it to the server on the main thread. In both paths the caller's
 * runnable runs only after a successful bind.
 */
package cn.callerio.news.ui.usercenter.utils

import com.blankj.utilcode.util.ActivityUtils
import android.app.Activity

import cn.callerio.news.R
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.helper.ExchangeHelper
import cn.callerio.news.model.RedPacketPayType
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.share.config.ShareConstants
import cn.callerio.news.third.pay.bindAlipay
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils


class WithDrawUtils {
    companion object {

        fun toBindAlipay(activity: Activity, payType: RedPacketPayType,runnable: Runnable){
            if (!payType.isModify) {
                ToastUtils.toast(payType.edit_next_date?:"暂不支持修改")
                return
            }
            // The caller's runnable runs only when bindAlipay invokes this callback.
            bindAlipay(activity, { runnable.run() })
        }

        fun toWechat(payType: RedPacketPayType,runnable: Runnable){
            if (!payType.isModify) {
                ToastUtils.toast(payType.edit_next_date?:"暂不支持修改")
                return
            }
            ToastUtils.showToast(R.string.wechat_bind_user_wechat_open)
            ExchangeHelper().run {
                // ExchangeHelper is initialized with whatever activity is currently on top, not
                // with a caller-supplied one.
                init(ActivityUtils.getTopActivity())
                bindWx {
                    RunUtils.runByMainThread(Runnable {
                        // A null code from bindWx is dropped, so neither the request nor runnable
                        // runs.
                        it?.apply { bindWxNet(toString(),runnable) }
                    })
                }
            }
        }

        private fun bindWxNet(code: String, runnable: Runnable) {
            // The success handler ignores the response body; an error shows a fixed toast and
            // never calls runnable.
            ApiService.getInstance().bindWx(1, ShareConstants.getWxId(), code).subscribe({
                runnable.run()
            }, {
                ToastUtils.showToast("保存失败,请输入正确的信息!")
            })

        }

        val isSkipBindValid: Boolean get() {
            val differentDays =
                YouthSpUtils.skipBindPhonePeriod.differentDaysOrNull(System.currentTimeMillis())
            // A missing record gives null and false; a stored time 6 days back gives true, and 7
            // days back gives false.
            return differentDays!=null && differentDays<7
        }

        /**
         * 是否需要展示异常dialog
         */
        fun showBindErrorDialog(fromSource: Int): Boolean {
            return fromSource==1||fromSource==2

        }
    }
}
