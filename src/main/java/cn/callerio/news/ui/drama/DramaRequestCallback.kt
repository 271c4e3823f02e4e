/*
 * Receives the SDK drama lookup started by onDramaSwitch and makes the first returned drama the
 * activity's current one, refreshing its title.
 */
package cn.callerio.news.ui.drama

import cn.callerio.news.extensions.CollectionUtils
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

class DramaRequestCallback(val activity: DramaDetailActivity) : IDJXService.IDJXCallback {

    override fun onSuccess(p0: Any?, p1: DJXOthers?) {
        // The result is cast without a check to a drama list; a null or empty list leaves the
        // activity unchanged.
        onDramaResult(p0 as List<DJXDrama>?, p1)
    }

    fun onDramaResult(dramas: List<DJXDrama>?, p1: DJXOthers?) {
        if (CollectionUtils.isNotEmpty(dramas)) {
            activity.drama = dramas?.get(0)
            activity.initDramaInfo()
        }
    }

    override fun onError(p0: DJXError) {

    }
}
