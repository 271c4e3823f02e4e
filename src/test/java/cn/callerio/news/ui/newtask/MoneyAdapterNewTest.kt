/*
 * Binds three withdraw amounts in a three-column grid and checks which one is coloured as selected
 * and what message each shows. The list is measured and laid out by hand so its rows are bound
 * before they are read.
 */
package cn.callerio.news.ui.newtask

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.model.NewWithDrawItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The withdraw-amount grid: the chosen amount is marked, and each amount says when it can be had. */
@RunWith(RobolectricTestRunner::class)
class MoneyAdapterNewTest {

    @Test
    fun marksTheChosenAmount() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val items = listOf(
            NewWithDrawItem().apply { money = "0.3"; is_tomorrow = 1 },
            NewWithDrawItem().apply { money = "20"; msg = "<b>限时</b>" },
            NewWithDrawItem().apply { money = "50" },
        )
        // Position 1 is picked before binding, so only the 20 amount should get the red colour.
        val adapter = MoneyAdapterNew(items).apply { selectedPosition = 1 }
        val list = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 3); this.adapter = adapter }
        activity.setContentView(list)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)

        fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id)
        val red = activity.getColor(R.color.new_task_with_draw_red)
        assertEquals(listOf(false, true, false), (0..2).map { row(it, R.id.tvMoney).currentTextColor == red })
        // The three message cases: is_tomorrow gives the next-day text, msg is rendered as HTML so
        // the read text holds no tags, and with neither the amount's threshold is spelled out.
        assertEquals(listOf("明日可提现", "限时", "满20元可提现"), (0..2).map { row(it, R.id.tvMsg).text.toString() })
    }
}
