/*
 * Stand-in for the DJX SDK's drama player: a plain view that names the drama and episode, where a
 * tap on "下一集" plays the next episode. It plays while its page is resumed and on screen. Episodes
 * after the free ones are locked: the unlock listener is asked, once each time the user moves to one,
 * and an ad unlock goes through its showCustomAd. A drama's unlocked episodes are kept for the process.
 */
package com.bytedance.sdk.djx

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

internal class DramaDetailWidget(private val params: DJXWidgetDramaDetailParams) : IDJXWidget {
    private val drama = params.drama
    private val config = params.config
    /** Episodes 1..unlocked play; the free ones, or those unlocked before, to start with. */
    internal var unlocked = maxOf(config.freeSet, kept[drama.id] ?: 0)
    internal var index = params.index.coerceIn(1, drama.total)
    private var playing = false
    /** The unlock listener was asked about the current locked episode since the user moved to it. */
    private var asking = false
    private var label: TextView? = null

    private fun map() = mapOf<String, Any>("drama_id" to drama.id, "index" to index, "unlock_index" to unlocked)

    override val fragment: Fragment = PlayerFragment().also { it.widget = this }

    internal fun play() {
        drama.index = index
        label?.text = "${drama.title} 第${index}集"
        if (index > unlocked) {
            pause()
            // Asked once: a play of the same locked episode asks no more.
            if (asking) return
            asking = true
            config.unlockListener?.unlockFlowStart(drama, object : IDJXDramaUnlockListener.UnlockCallback {
                override fun onConfirm(info: DJXDramaUnlockInfo) = confirm(info)
            }, map())
            return
        }
        if (playing) return
        playing = true
        config.listener?.onDJXVideoPlay(map())
    }

    internal fun pause() {
        if (!playing) return
        playing = false
        config.listener?.onDJXVideoPause(map())
    }

    private fun confirm(info: DJXDramaUnlockInfo) {
        val listener = config.unlockListener ?: return
        // An answer for an episode that is no longer locked is stale: nothing to unlock.
        if (index <= unlocked) return
        // The flow ends unlocked, cancelled or with a failed ad.
        val end = { status: IDJXDramaUnlockListener.UnlockErrorStatus? ->
            listener.unlockFlowEnd(drama, status, map())
        }
        if (info.cancel) {
            end(IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL)
            return
        }
        val unlock = {
            unlocked = maxOf(unlocked, index - 1 + info.lockSet).also { kept[drama.id] = it }
            end(null)
            play()
        }
        if (info.method == DJXDramaUnlockMethod.METHOD_AD && config.unlockMode != null) {
            listener.showCustomAd(drama, object : IDJXDramaUnlockListener.CustomAdCallback {
                override fun onShow(s: String) {}

                override fun onRewardVerify(result: DJXRewardAdResult) {
                    if (result.isVerify) unlock()
                    else end(IDJXDramaUnlockListener.UnlockErrorStatus.AD_FAILED)
                }
            })
        } else unlock()
    }

    /** The user moves to the next episode: this one completes, the page changes. */
    internal fun next() {
        if (index >= drama.total) return
        playing = false
        config.listener?.onDJXVideoCompletion(map())
        setCurrentDramaIndex(index + 1)
    }

    override fun setCurrentDramaIndex(index: Int) {
        pause()
        // The user moves to an episode: a locked one is asked about again.
        asking = false
        this.index = index.coerceIn(1, drama.total)
        config.listener?.onDJXPageChange(this.index - 1, map())
        play()
    }

    override fun destroy() {
        pause()
        config.listener?.onDJXClose()
    }

    private companion object {
        /** Each drama's unlocked episodes (1..n), by id. */
        val kept = mutableMapOf<Long, Int>()
    }

    /** The player's page: the title, and a button to the next episode. */
    class PlayerFragment : Fragment() {
        internal var widget: DramaDetailWidget? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            LinearLayout(inflater.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                widget?.label = TextView(context).also { addView(it) }
                addView(TextView(context).apply {
                    text = "下一集"
                    setOnClickListener { widget?.next() }
                })
            }

        /** Plays once the page is resumed and its view is on screen (a posted step runs after the window shows). */
        override fun onResume() {
            super.onResume()
            view?.post { if (isResumed && userVisibleHint) widget?.play() }
        }

        override fun onPause() {
            super.onPause()
            widget?.pause()
        }

        @Deprecated("Deprecated in Java")
        override fun setUserVisibleHint(isVisibleToUser: Boolean) {
            super.setUserVisibleHint(isVisibleToUser)
            if (!isResumed) return
            if (isVisibleToUser) widget?.play() else widget?.pause()
        }
    }
}
