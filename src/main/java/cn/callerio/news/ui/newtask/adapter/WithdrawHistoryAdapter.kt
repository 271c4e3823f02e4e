/*
 * Binds each withdraw record into item_withdraw_history, and LoadMoreModule gives the list the
 * library's load-more support for paging.
 */
package cn.callerio.news.ui.newtask.adapter

import android.content.Context
import cn.callerio.news.R
import cn.callerio.news.model.WithdrawRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The withdraw records, a page at a time: what, when, how much and its state.
 */
class WithdrawHistoryAdapter(context: Context) :
    BaseQuickAdapter<WithdrawRecord.Item, BaseViewHolder>(R.layout.item_withdraw_history), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WithdrawRecord.Item) {
        // The money gets 元 appended, so 1.5 shows as 1.5元; the time and status are shown as given.
        holder.setText(R.id.title, item.title)
            .setText(R.id.time, item.add_time)
            .setText(R.id.money, "${item.money}元")
            .setText(R.id.status, item.status)
    }
}
