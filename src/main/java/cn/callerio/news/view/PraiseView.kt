package cn.callerio.news.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.callerio.news.model.ArticleComment

/** A comment's praise count, red once the user has praised it (selected). */
class PraiseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        textSize = 12f
    }

    fun bind(comment: ArticleComment) = refresh(comment)

    fun refresh(comment: ArticleComment) {
        isSelected = comment.isSupport
        text = if (comment.support_count > 0) "赞 ${comment.support_count}" else "赞"
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setTextColor(if (selected) 0xFFF04142.toInt() else 0xFF999999.toInt())
    }
}
