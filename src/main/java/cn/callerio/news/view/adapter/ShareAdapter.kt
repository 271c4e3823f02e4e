package cn.callerio.news.view.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.model.ShareViewItem

/**
 * The share panel's grid: an icon and a label per share way; a non-zero prompt shows a reward tag.
 * In the grid layout the icon sits above the label, in the list layouts beside it.
 */
class ShareAdapter(private val activity: Activity, private val items: List<ShareViewItem>, private val grid: Boolean) : BaseAdapter() {

    override fun getCount() = items.size

    override fun getItem(position: Int): ShareViewItem = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.item_share, parent, false)
        val item = getItem(position)
        (view as android.widget.LinearLayout).orientation = if (grid) android.widget.LinearLayout.VERTICAL else android.widget.LinearLayout.HORIZONTAL
        view.findViewById<ImageView>(R.id.share_icon).setImageResource(item.iconRes)
        view.findViewById<TextView>(R.id.share_name).text = item.shareItem
        view.findViewById<TextView>(R.id.share_prompt).visibility = if (item.prompt != 0) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.share_prompt).text = "有奖励"
        return view
    }
}
