package cn.callerio.news.utils

import cn.callerio.news.MyApp
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import com.component.common.core.control.preference.preference.PrefernceUtils

/** Reports to the backend that are not a screen's own requests: the app's activation and a finished share. */
object ServerUtils {

    /** Reports the device's start as an active one ([first]: the first since install). */
    @JvmStatic
    fun appCountActive(first: Boolean) {
        ApiService.getInstance().countStart(PrefernceUtils.getString(109), MyApp.getUser().userId, if (first) "first" else "",
            DeviceInfoUtils.DEVICE_ANDROID_ID, DeviceInfoUtils.DEVICE_IMEI).compose(RxSchedulers.io_main()).subscribe({}, {})
    }

    /** Reports the share of item [id] through [way]; [onDone] runs once the backend answered. */
    @JvmStatic
    fun shareAccount(id: String?, way: String?, onDone: () -> Unit) {
        ApiService.getInstance().reportShare(id, way).compose(RxSchedulers.io_main()).subscribe({ onDone() }, { onDone() })
    }
}
