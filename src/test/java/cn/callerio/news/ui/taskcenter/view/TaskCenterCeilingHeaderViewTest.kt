/*
 * Checks the ceiling header that sits over a scrolling list. It formats the user's coins and
 * red-packet balance, and its bar stays hidden while the list's balance row is in view. The bar
 * appears once the list scrolls, and hides again after its scroll-to-top button brings the list
 * back to the start. The test builds its own 30-row list, and only row 0 carries the balance-row
 * id, so the header has exactly one row to watch.
 */
package cn.callerio.news.ui.taskcenter.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.model.SignUserInfo
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskCenterCeilingHeaderViewTest {

    @Test
    fun showsTheBalancesOnceTheBalanceRowScrollsOffAndScrollsBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A list whose first row is the header's balance row.
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 30
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(activity).apply { layoutParams = ViewGroup.LayoutParams(-1, 200) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // Rows are recycled, so each bind sets the id again. Only position 0 gets the
                    // balance-row id, and every other row is set back to NO_ID.
                    holder.itemView.id = if (position == 0) R.id.cl_score_info else View.NO_ID
                }
            }
        }
        val ceiling = TaskCenterCeilingHeaderView(activity, list)
        activity.setContentView(FrameLayout(activity).apply { addView(list); addView(ceiling) })
        // Worked numbers: score 123456 is 12.3456 ten-thousands, shown rounded as "12.35W";
        // red_packet 12345 is shown as "1.23元".
        ceiling.convertData(TaskCenterSignInfo().also { it.user = SignUserInfo().also { u -> u.score = 123456; u.red_packet = 12345 } })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("12.35W", ceiling.findViewById<TextView>(R.id.tv_score).text.toString())
        assertEquals("1.23元", ceiling.findViewById<TextView>(R.id.tv_red_packet).text.toString())
        assertEquals(View.VISIBLE, ceiling.findViewById<View>(R.id.llayout_red).visibility)
        val bar = ceiling.findViewById<View>(R.id.ceiling_layout)
        assertEquals(View.GONE, bar.visibility)

        // Scrolling 150 px, less than the 200 px first row, is already enough for the bar to show.
        list.scrollBy(0, 150)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, bar.visibility)

        ceiling.findViewById<View>(R.id.scroll_top_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The button scrolls the list back to offset 0, and the bar hides again with the row back
        // in view.
        assertEquals(0, list.computeVerticalScrollOffset())
        assertEquals(View.GONE, bar.visibility)
    }
}
