/*
 * Watches a package name with AppInstallTracker and advances the main looper's fake clock to check
 * when the callback fires. It must fire only after the package appears in the shadow package
 * manager, and exactly once. Six idle seconds before installing yield nothing. Six seconds after
 * installing report the package. Thirty more seconds add no second report.
 */
package cn.callerio.news.helper

import android.content.pm.PackageInfo
import android.os.Looper
import cn.callerio.news.MyApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppInstallTrackerTest {

    @Test
    fun reportsAWatchedPackageOnceItIsInstalled() {
        val installed = mutableListOf<String>()
        AppInstallTracker.watchPackage("com.example.game") { installed.add(it) }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals(emptyList<String>(), installed)

        shadowOf(MyApp.getAppContext().packageManager).installPackage(PackageInfo().apply { packageName = "com.example.game" })
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals(listOf("com.example.game"), installed)
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(listOf("com.example.game"), installed)
    }
}
