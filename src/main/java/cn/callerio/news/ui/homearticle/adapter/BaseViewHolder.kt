package cn.callerio.news.ui.homearticle.adapter

import android.view.View

/**
 * The app's list view holder: a BaseRecyclerViewAdapterHelper holder, so getView finds a child.
 */
open class BaseViewHolder(view: View) : com.chad.library.adapter.base.viewholder.BaseViewHolder(view)
