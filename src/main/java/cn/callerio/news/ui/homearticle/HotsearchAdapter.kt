package cn.callerio.news.ui.homearticle

import cn.callerio.news.R
import cn.callerio.news.model.home.HotSearchInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The hot search words, numbered, each shown by its display name (its word when it has none). */
class HotsearchAdapter : BaseQuickAdapter<HotSearchInfo, BaseViewHolder>(R.layout.item_hot_search) {

    override fun convert(holder: BaseViewHolder, item: HotSearchInfo) {
        holder.setText(R.id.tv_hot_word, "${getItemPosition(item) + 1}  ${item.name ?: item.word}")
    }
}
