package cn.callerio.news.window

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.callerio.news.MyApp
import cn.callerio.news.window.impl.FloatWindowContainer

/**
 * Keeps the app's float windows over the activity in front: on each resume its interceptors say
 * which floats go there, and [attachView] moves a float into that activity's [FloatWindowContainer].
 */
class FloatWindowManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val interceptors = mutableListOf<ResumeInterceptor>()
    private val attached = mutableSetOf<View>()
    private val pages = mutableMapOf<Fragment, LifecycleEventObserver>()

    fun addInterceptor(interceptor: ResumeInterceptor) {
        interceptors.add(interceptor)
    }

    /** Moves [view] over [activity]'s content, shown when [show], else hidden there by the page's container, whatever the view's own visibility. */
    fun attachView(activity: Activity, view: View, show: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val container = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<FloatWindowContainer>().firstOrNull()
            ?: FloatWindowContainer(activity).also { content.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        if (view.parent !== container) {
            detachView(view)
            container.addView(view)
            attached.add(view)
        }
        view.visibility = if (show) View.VISIBLE else View.GONE
        container.visibility = view.visibility
    }

    fun detachView(view: View) {
        attached.remove(view)
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** Hides every float attached so far; [from] names the page that asks, which shows its own floats after. */
    fun hideFloat(from: String) {
        attached.forEach { it.visibility = View.GONE }
    }

    fun isAttached(view: View) = view.parent is FloatWindowContainer

    /** Ties [views] floating over [fragment]'s page to it: shown while it is resumed, hidden while not. */
    fun bindViews(fragment: Fragment, views: List<View>) {
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE) {
                views.forEach { it.visibility = if (event == Lifecycle.Event.ON_RESUME) View.VISIBLE else View.INVISIBLE }
            }
        })
    }

    /** Takes [fragment] as a page of its own: each time it resumes, the interceptors run for its activity again. */
    fun register(fragment: Fragment) {
        if (fragment in pages) return
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) fragment.activity?.let(::onActivityPostResumed)
        }
        pages[fragment] = observer
        fragment.lifecycle.addObserver(observer)
    }

    fun unregister(fragment: Fragment) {
        pages.remove(fragment)?.let { fragment.lifecycle.removeObserver(it) }
    }

    /** After the app's resume event: the interceptors have the last word on the page resumed. */
    override fun onActivityPostResumed(activity: Activity) {
        interceptors.toList().forEach { it.onResumedIntercept(this, activity) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        // Below Android 10 there is no post-resume callback; the interceptors run once the resume is done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) activity.window.decorView.post { onActivityPostResumed(activity) }
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val manager = FloatWindowManager()
        private var app: Application? = null

        /** The one manager, told of the activities of the application now running. */
        @JvmStatic
        fun getInstance(): FloatWindowManager = manager.also {
            val current = MyApp.getAppContext()
            if (current !== app) current.registerActivityLifecycleCallbacks(it).also { app = current }
        }
    }
}
