package cn.callerio.news.ui.homearticle

import cn.callerio.news.R
import cn.callerio.news.model.SearchHistory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The search history rows: the word and its delete button (a child click). */
class HistoryAdater : BaseQuickAdapter<SearchHistory, BaseViewHolder>(R.layout.item_search_history) {

    init {
        addChildClickViewIds(R.id.iv_history_clear)
    }

    override fun convert(holder: BaseViewHolder, item: SearchHistory) {
        holder.setText(R.id.tv_history_word, item.word)
    }
}
