/*
 * Binds a topic card, marked deprecated, through view binding: a thumbnail, a title and a
 * description, with both text sizes scaled by the font size helper.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.databinding.ItemArticleTopicOldBinding
import cn.callerio.news.helper.FontSizeHelper
import cn.callerio.news.model.Article
import cn.callerio.news.view.adapter.ArticleAdapterCallback

/**
 * 专题卡片
 */
@Deprecated("产品说这个没有了,就不维护了")
class TopicViewHolder(itemView: View, context: Context, mAdapterCallback: ArticleAdapterCallback?) : ArticleBaseViewHolder(itemView, context, mAdapterCallback) {

    /**
     * Created lazily, so the binding is made on the first bind call.
     */
    private val binding: ItemArticleTopicOldBinding by lazy { ItemArticleTopicOldBinding.bind(itemView) }

    override fun bind(article: Article, position: Int, flag: Int, viewType: Int) {
        // Calls bindCommon rather than super.bind, unlike the other holders.
        super.bindCommon(article, position, viewType)
        ImageLoader
                .getInstance()
                .loadWithPlaceholder(binding.ivThumb, article.thumbUrl, placeholder, false)
        binding.tvTitle.apply {
            text = article.title
            // The selected state follows the article's read flag.
            isSelected = article.is_read
            // The helper's result is applied in pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeHelper.instance().adjustSize(this))
        }
        binding.tvDescription.apply {
            text = article.description
            isSelected = article.is_read
            // A large font limits the description to one line; otherwise it gets two.
            maxLines = if (FontSizeHelper.instance().isLargeFont) 1 else 2
            setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeHelper.instance().adjustSize(this))
        }
    }

}
