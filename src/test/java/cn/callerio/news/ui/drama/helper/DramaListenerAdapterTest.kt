/*
 * Each listener records its name together with DramaItemIdProvider.current() as read inside the
 * callback. The events therefore show who was called, in what order, and which item id was current
 * during dispatch.
 */
package cn.callerio.news.ui.drama.helper

import androidx.activity.ComponentActivity
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The player's moves reach the screen's listener and each bound one, with the item id kept, until the binding's lifecycle ends. */
@RunWith(RobolectricTestRunner::class)
class DramaListenerAdapterTest {
    @Test
    fun movesReachTheListenerAndBoundOnesUntilDestroy() {
        val events = mutableListOf<String>()
        fun listener(name: String) = object : IDJXDramaListener() {
            override fun onDJXVideoPlay(map: Map<String, Any>?) { events += "$name:play:${DramaItemIdProvider.current()}" }
        }
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        DramaLifecycleBinder.bind(screen.get().lifecycle, listener("bound"))
        val adapter = DramaListenerAdapter(listener("screen"))

        // Drama 3 at index 2 reads back as 3_2, the id and the index joined by an underscore, and
        // the screen listener is called before the bound one.
        adapter.onDJXVideoPlay(mapOf("drama_id" to 3L, "index" to 2))
        screen.destroy()
        adapter.onDJXVideoPlay(mapOf("drama_id" to 3L, "index" to 3))

        assertEquals(listOf("screen:play:3_2", "bound:play:3_2", "screen:play:3_3"), events)
    }
}
