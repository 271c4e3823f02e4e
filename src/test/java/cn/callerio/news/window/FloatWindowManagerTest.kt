/*
 * Adds an interceptor to the FloatWindowManager singleton that attaches a new view to whichever
 * activity resumes. Building an activity through setup() resumes it and fires the interceptor. The
 * float must then sit in that activity's decor view, and detachView must make the manager forget
 * it.
 */
package cn.callerio.news.window

import android.app.Activity
import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FloatWindowManagerTest {

    @Test
    fun resumedActivityGetsTheFloatThatItsInterceptorAttaches() {
        val manager = FloatWindowManager.getInstance()
        // lateinit because the view only exists once the interceptor runs; reading it earlier
        // would throw.
        lateinit var float: View
        manager.addInterceptor(object : ResumeInterceptor() {
            override fun onResumedIntercept(manager: FloatWindowManager, activity: Activity) {
                float = View(activity)
                manager.attachView(activity, float, true)
            }
        })
        // setup() takes the activity through create, start and resume, which triggers
        // onResumedIntercept.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(manager.isAttached(float))
        assertTrue(float.rootView === activity.window.decorView)
        manager.detachView(float)
        assertFalse(manager.isAttached(float))
    }
}
