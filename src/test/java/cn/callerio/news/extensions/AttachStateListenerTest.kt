/*
 * Puts an AttachStateListener on a FrameLayout, makes the layout the activity's content, and moves
 * the activity through start, resume and pause while recording what the FocusCallbackHolder
 * reports. Attaching must add an AttachedLifecycleView as the group's first child. The holder's
 * state callback must follow resume and pause. A focus change dispatched to that child must arrive
 * paired with the current resumed flag.
 */
package cn.callerio.news.extensions

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttachStateListenerTest {

    @Test
    fun lifecycleStateReachesHolderOnceGroupIsAttached() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        val group = FrameLayout(activity)
        val holder = FocusCallbackHolder()
        val states = mutableListOf<Boolean>()
        holder.doOnStateChanged { _, isResumed -> states.add(isResumed) }
        val focus = mutableListOf<Pair<Boolean, Boolean>>()
        holder.doOnWindowFocusChanged { hasFocus, isResumed -> focus.add(hasFocus to isResumed) }
        // Registered before setContentView, so the attach that setContentView triggers is seen by
        // the listener.
        group.addOnAttachStateChangeListener(AttachStateListener(group, group, group, holder))

        activity.setContentView(group)
        controller.start().resume().visible()

        // The lifecycle view was added to the group and the observer reports the resumed state.
        assertTrue(group.getChildAt(0) is AttachedLifecycleView)
        assertEquals(true, states.last())
        // Dispatched on the child directly; the recorded pair holds the focus flag and whether the
        // activity is resumed at that moment.
        group.getChildAt(0).dispatchWindowFocusChanged(true)
        assertEquals(true to true, focus.last())
        controller.pause()
        assertEquals(false, states.last())
    }
}
