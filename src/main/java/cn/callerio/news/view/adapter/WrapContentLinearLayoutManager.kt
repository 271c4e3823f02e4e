package cn.callerio.news.view.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.basic.utils.log.LogUtils

/**
 * A vertical LinearLayoutManager that survives the adapter's data changing under a layout pass
 * (RecyclerView's "Inconsistency detected"): that layout is skipped, the next one catches up.
 */
class WrapContentLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            LogUtils.logError("WrapContentLinearLayoutManager", e)
        }
    }
}
