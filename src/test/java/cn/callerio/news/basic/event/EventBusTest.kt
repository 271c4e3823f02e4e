/*
 * Checks the event bus's two lifecycle-bound subscription kinds against one sequence of posts: two
 * before anyone subscribes, one while the activity is live, and one after it is destroyed. The
 * sticky subscriber must get only the latest earlier event replayed. Neither subscriber may
 * receive anything once the lifecycle is destroyed.
 */
package cn.callerio.news.basic.event

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventBusTest {
    /**
     * Declared inside the test, so only the two subscribers below listen for this type on the
     * shared bus.
     */
    class Refresh(val n: Int)

    @Test
    fun stickySubscribersGetTheLastEventAndBoundOnesStopWithTheLifecycle() {
        val bus = EventBus.getInstance()
        bus.post(Refresh(1))
        bus.post(Refresh(2))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val sticky = mutableListOf<Int>()
        val plain = mutableListOf<Int>()
        bus.subscribeSticky(controller.get().lifecycle, Refresh::class.java) { sticky.add(it.n) }
        bus.subscribe(controller.get().lifecycle, Refresh::class.java) { plain.add(it.n) }

        bus.post(Refresh(3))
        controller.pause().stop().destroy()
        bus.post(Refresh(4))

        /**
         * Event 1 was replaced by 2 before the sticky subscription, 3 arrived live, and 4 came
         * after destroy.
         */
        assertEquals(listOf(2, 3), sticky)
        assertEquals(listOf(3), plain)
    }
}
