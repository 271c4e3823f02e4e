/*
 * Binds each DebugItem to an inflated item_debug row: its title, a subtitle hidden when null or
 * empty, and a switch shown only for type 0. A row tap reports the row's current position, the
 * tapped view and the item to the click callback.
 */
package cn.callerio.news.ui.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R

/** The debug page's rows; a tap on a row comes to [onClick] with its position, view and item. */
class DebugAdapter(private val items: List<DebugItem>, private val onClick: (Int, View, DebugItem) -> Unit) :
    RecyclerView.Adapter<DebugAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.debugTitle)
        val subtitle: TextView = view.findViewById(R.id.debugSubtitle)
        val switch: CompoundButton = view.findViewById(R.id.debugSwitch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_debug, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        holder.subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.switch.visibility = if (item.type == 0) View.VISIBLE else View.GONE
        // The switch state is set from item.checked on every bind, so a changed item shows its new
        // state only after the row is bound again.
        holder.switch.isChecked = item.checked
        // The position is read when the tap happens, through bindingAdapterPosition, so a row that
        // has moved reports where it is now rather than where it was bound.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition, it, items[holder.bindingAdapterPosition]) }
    }

    override fun getItemCount() = items.size
}
