/*
 * Binds a news article to a row with one thumbnail, fills a second set of info views, and switches
 * between two layout groups by how many lines the title needs. The constructor may resize the
 * thumbnail from the home style config. bind loads the image and fills the info views. Except for
 * view type 3, it then measures the title, picks a group, fixes the title line count and updates
 * the video-time label before calling onArticleBound. The title width used for counting lines is
 * kept in the companion object, so the first holder to measure it sets it for every later one.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.extensions.titleLineCount
import cn.callerio.news.model.Article
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.ArticleThumbUtils
import cn.callerio.news.utils.UiUtil
import cn.callerio.news.view.adapter.ArticleAdapterCallback
import com.bumptech.glide.util.LogTime

class SmallImageViewHolder(adapter: RecyclerView.Adapter<*>?, itemView: View, context: Context, adapterCallback: ArticleAdapterCallback?) : ArticleBaseViewHolder(itemView, context, adapterCallback) {

    companion object {
        // Title width is measured once and shared by all holders
        private var titleWidth = 0
    }

    val videoFlag: ImageView by lazy { itemView.findViewById<ImageView>(R.id.video_flag) }
    val tvVideoTime: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_video_time) }
    val accountName2: TextView by lazy { itemView.findViewById<TextView>(R.id.account_name2) }
    val catName2: TextView by lazy { itemView.findViewById<TextView>(R.id.cat_name2) }
    val inviteTime2: TextView by lazy { itemView.findViewById<TextView>(R.id.invite_time2) }
    val readCount2: TextView by lazy { itemView.findViewById<TextView>(R.id.read_count2) }
    val delete2: ImageView by lazy { itemView.findViewById<ImageView>(R.id.delete2) }
    val tvDelete: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_delete) }
    val tvHotComment2: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_hot_comment2) }
    val thumb: ImageView by lazy { itemView.findViewById<ImageView>(R.id.thumb) }

    init {
        val homeStyleConfig = SplashHelper.getHomeStyleConfig()
        if (homeStyleConfig != null) {
            val styleType: Int? = homeStyleConfig.android_thumb_adapter
            // Resizes only when the config exists and its android_thumb_adapter is exactly 0; a
            // null config or any other value keeps the layout's own size.
            if (styleType != null && styleType == 0) {
                ArticleThumbUtils.setImageItemSize(thumb, 226f, 154f, 1f)
            }
        }
    }

    override fun bind(article: Article, position: Int, flag: Int, viewType: Int) {
        super.bind(article, position, flag, viewType)

        ImageLoader
                .getInstance()
                .loadWithPlaceholder(thumb, article.thumbUrl, placeholder, false)

        // Passes the views with the 2 suffix, so the article info goes into that set of views.
        super.bindArticleInfo(article, view, accountName2, inviteTime2, readCount2, catName2, delete2, tvDelete,
                tvHotComment2, true, position, viewType, listType)
        // View type 3 always shows the first group and returns here, skipping title fitting, the
        // video label and onArticleBound.
        if (viewType == 3) {
            setTwoLineLayout(false)
            return
        }

        adjustTitleLines(article)
        videoFlag.visibility = View.GONE
        // Change types 4 and 5 keep whatever the label already showed; for the others, a non-empty
        // video_time is written and shown only for video articles.
        if (4 == article.change_type || 5 == article.change_type) {
            // change types 4 and 5 leave the video time untouched
        } else if (!TextUtils.isEmpty(article.video_time)) {
            tvVideoTime.text = article.video_time
            tvVideoTime.visibility = if (article.isVideo) View.VISIBLE else View.GONE
        } else {
            tvVideoTime.visibility = View.GONE
        }

        onArticleBound(article)
    }

    private fun adjustTitleLines(article: Article) {
        if (titleView == null) {
            return
        }
        val logTime = LogTime.getLogTime()
        val measuredWidth = titleView.measuredWidth
        // With no measured width yet, the whole row is measured at exactly the window width with
        // unbounded height, so there is a title width before layout has run.
        if (measuredWidth == 0 && titleWidth == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(UiUtil.getWindowWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            titleWidth = titleView.measuredWidth
        } else if (titleWidth == 0) {
            titleWidth = measuredWidth
        }
        val calculateLines = titleView.titleLineCount(titleWidth)
        // Example: maxLines 3 and a count of 4 give 3, so the first group shows and the title gets
        // 3 lines; a count of 2 shows the second group with 2 lines.
        val line = Math.min(titleView.maxLines, calculateLines)
        val isTwoLineLayout = line < 3
        setTwoLineLayout(isTwoLineLayout)
        val lineCount = if (isTwoLineLayout) 2 else 3
        titleView.setLines(lineCount)
        LogUtils.log("SmallImageViewHolder", "measuredWidth: $measuredWidth; titleWidth: $titleWidth; line: $line; " +
                "length: ${article.title.length}; title: ${article.title}; time: ${LogTime.getElapsedMillis(logTime)}")
    }

    private fun setTwoLineLayout(isTwoLineLayout: Boolean) {

        // The two groups are always opposite: true shows the second group, false shows the first.
        firstGroup()?.visibility = if (isTwoLineLayout) View.GONE else View.VISIBLE
        secondGroup()?.visibility = if (isTwoLineLayout) View.VISIBLE else View.GONE
    }
}
