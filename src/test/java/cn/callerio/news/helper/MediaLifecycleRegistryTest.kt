/*
 * Registers a MediaCallback under a key and runs an activity through setup, pause and stop, then
 * unregisters the callback before restarting the activity. The recorded order shows foreground is
 * reported before resumed and background after paused. Because the restart after unregistering
 * adds no events, the list ends with background.
 */
package cn.callerio.news.helper

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaLifecycleRegistryTest {

    @Test
    fun forwardsResumePauseForegroundAndBackground() {
        val seen = mutableListOf<String>()
        MediaLifecycleRegistry.register("media", object : MediaCallback {
            override fun onResumed(activity: Activity) { seen.add("resumed") }
            override fun onPaused(activity: Activity) { seen.add("paused") }
            override fun onBackground() { seen.add("background") }
            override fun onForeground() { seen.add("foreground") }
        })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.pause().stop()
        MediaLifecycleRegistry.unregister("media")
        controller.start().resume()

        assertEquals(listOf("foreground", "resumed", "paused", "background"), seen)
    }
}
