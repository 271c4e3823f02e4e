package cn.callerio.news.model.share

import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.service.share.ShareInfo

/** Told how a share of type 6 ended. */
interface IShareCallBack {
    fun onSharePreOk()

    fun onShareOk(shareInfo: ShareInfo, it: BaseResponseModel<NavDialogInfo>)

    fun onShareErr()
}
