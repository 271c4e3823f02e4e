/*
 * Walks AppLauncher through three states of one package. While the package is absent, both the
 * check and the launch return false. Sending the user to the store must start an activity with a
 * market details URI. Once the package is installed with a launcher activity, the check and the
 * launch succeed, and the started intent names that activity's component.
 */
package cn.callerio.news.helper

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLauncherTest {

    @Test
    fun checksOpensTheStoreAndLaunches() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pkg = "com.example.trial"
        assertFalse(AppLauncher.isPackageInstalled(pkg))
        assertFalse(AppLauncher.launchApp(activity, pkg))

        AppLauncher.openInAppStore(activity, pkg)
        // nextStartedActivity takes the recorded intent off the queue, so the later launch check
        // reads only the launch intent.
        assertEquals("market://details?id=$pkg", shadowOf(activity).nextStartedActivity.dataString)

        val pm = shadowOf(activity.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg })
        // An activity answering MAIN with the LAUNCHER category is registered, so a launch intent
        // for the package has a component to resolve to.
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        assertTrue(AppLauncher.isPackageInstalled(pkg))
        assertTrue(AppLauncher.launchApp(activity, pkg))
        assertEquals(main, shadowOf(activity).nextStartedActivity.component)
    }
}
