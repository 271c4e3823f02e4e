/*
 * Binds an article row that shows three images and a video marker. The constructor may resize all
 * three image views from the home style config. bind then loads the first three entries of the
 * article's extra list into them, each through a different ImageLoader call.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoader
import cn.callerio.news.model.Article
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.ArticleThumbUtils
import cn.callerio.news.view.adapter.ArticleAdapterCallback

class ThreeImageViewHolder(itemView: View, mContext: Context, mAdapterCallback: ArticleAdapterCallback?) : ArticleBaseViewHolder(itemView, mContext, mAdapterCallback) {

    val videoFlag: ImageView by lazy { itemView.findViewById<ImageView>(R.id.video_flag) }
    val imageView1: ImageView by lazy { itemView.findViewById<ImageView>(R.id.image1) }
    val imageView2: ImageView by lazy { itemView.findViewById<ImageView>(R.id.image2) }
    val imageView3: ImageView by lazy { itemView.findViewById<ImageView>(R.id.image3) }

    init {
        val homeStyleConfig = SplashHelper.getHomeStyleConfig()
        val styleType : Int? = homeStyleConfig?.android_thumb_adapter
        // Resizes only when the config exists and its android_thumb_adapter is exactly 0.
        if (homeStyleConfig != null && styleType != null && styleType == 0) {
            ArticleThumbUtils.setImageItemSize(imageView1, 226f, 154f, false)
            ArticleThumbUtils.setImageItemSize(imageView2, 226f, 154f, false)
            ArticleThumbUtils.setImageItemSize(imageView3, 226f, 154f, false)
        }
    }

    override fun bind(article: Article, position: Int, flag: Int, viewType: Int) {
        super.bind(article, position, flag, viewType)
        //加载 图片
        if (article.extra != null && article.extra.size >= 3) {
            ImageLoader.getInstance().loadWithPlaceholder(imageView1, article.extra[0], placeholder, true)
            ImageLoader.getInstance().loadPlain(imageView2, article.extra[1], true)
            ImageLoader.getInstance().loadRounded(imageView3, article.extra[2], placeholder, true)
        }

        // Set on every bind, whether or not the images were loaded.
        videoFlag.visibility = if (article.isVideo) View.VISIBLE else View.GONE
    }

}
