/*
 * Binds a hand-built list to TaskCenterAdapter inside a RecyclerView and reads the texts its item
 * views render. The entries with item types 7, 2 and 9 carry their tasks in item_data, and the
 * last entry is a single task. The tall h2000dp screen lets every row be laid out, so the view
 * walk finds them all. A click is then checked to reach the item click listener with the right
 * task.
 */
package cn.callerio.news.ui.taskcenter.adapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TaskCenterAdapterTest {

    /**
     * Each task gets the same score, "100", so the dimmed score text can be picked out by its
     * alpha alone.
     */
    private fun task(title: String, status: Int = 0, action: String? = null) = TaskCenterItemInfo().also {
        it.title = title
        it.status = status
        it.action = action
        it.score = "100"
    }

    /**
     * Flattens a view tree depth-first, listing each view before its children. A view that is not
     * a ViewGroup yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun eachTaskShowsItsStateInTheItemViewOfItsGroup() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The expected "00:01:00后领" equals total_time minus countdown: 90 − 30 = 60 seconds.
        val countdown = task("定时红包", action = "time_packet_reward").also { it.countdown = 30; it.total_time = 90 }
        val extra = task("额外奖励", 2, "beread_extra_reward_plus_wub").also { it.status_msg = "已领取" }
        val expired = task("火爆转发", 3)
        val list = listOf(
            TaskCenterItemInfo().also { it.item_type = 7; it.item_data = arrayListOf(countdown, extra, expired) },
            TaskCenterItemInfo().also { it.item_type = 2; it.item_data = arrayListOf(task("看看赚")) },
            TaskCenterItemInfo().also { it.item_type = 9; it.item_data = arrayListOf(task("阅读文章")) },
            task("绑定手机号", 1)
        )
        val clicked = mutableListOf<TaskCenterItemInfo>()
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = TaskCenterAdapter(list).apply { setItemClickListener { clicked += it } }
        }
        activity.setContentView(recycler)
        shadowOf(Looper.getMainLooper()).idle()

        val texts = views(recycler).filterIsInstance<TextView>().map { it.text.toString() }
        // The whole text list is the assertion message, so a failure shows everything that was
        // rendered.
        assertTrue(texts.toString(), "00:01:00后领" in texts)
        assertTrue(texts.toString(), "已领取" in texts && "已过期" in texts && "看看赚" in texts && "阅读文章" in texts && "领取" in texts)
        val dimmed = views(recycler).filterIsInstance<TextView>().first { it.text.toString() == "100" && it.alpha == 0.5f }
        assertEquals(0.5f, dimmed.alpha)

        // A tap on a grouped task hands that task on, with its group's type.
        views(recycler).first { it.hasOnClickListeners() && views(it).any { v -> v is TextView && v.text.toString() == "已过期" } }.performClick()
        assertEquals(listOf(expired), clicked)
        assertEquals(7, expired.item_type)
    }
}
