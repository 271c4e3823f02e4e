/*
 * Binds each sign-strip day: its yuan amount, a 今天 or day-number title, and colours chosen from
 * whether the day is signed and its offset from today.
 */
package cn.callerio.news.ui.taskcenter.adapter

import android.content.Context
import android.graphics.Color
import cn.callerio.news.R
import cn.callerio.news.model.Sign
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The days of the sign strip: each day's red packet, coloured by its state (signed, today, past
 * and missed, or to come).
 */
class TaskCenter7DaySignAdapter(context: Context) :
    BaseQuickAdapter<Sign, BaseViewHolder>(R.layout.item_task_center_sign_day) {

    override fun convert(holder: BaseViewHolder, item: Sign) {
        // Today counts here only while unsigned; a signed today still reads 今天 but is coloured as
        // signed.
        val today = item.isToday() && !item.isSigned()
        holder.setText(R.id.sign_day_amount, "${item.red_packet}元")
        holder.setText(R.id.sign_day_title, if (item.isToday()) "今天" else "第${item.day}天")
        holder.setTextColor(R.id.sign_day_amount, if (today) Color.WHITE else Color.parseColor("#FF4940"))
        holder.itemView.setBackgroundColor(
            Color.parseColor(
                when {
                    // Signed wins first, so a signed earlier day stays grey; an unsigned day with
                    // negative offsetDay is missed.
                    item.isSigned() -> "#E0E0E0"
                    today -> "#FF4940"
                    item.offsetDay < 0 -> "#F5F5F5"
                    else -> "#FFE0B2"
                }
            )
        )
    }
}
