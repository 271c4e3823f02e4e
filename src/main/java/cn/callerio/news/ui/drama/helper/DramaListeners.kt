package cn.callerio.news.ui.drama.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.callerio.news.basic.utils.log.YouthLogger
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/** The item being played, "<drama id>_<episode>", as the player last reported it. */
object DramaItemIdProvider {
    private var current = ""

    fun current(): String = current

    internal fun update(map: Map<String, Any>?) {
        map?.get("drama_id")?.let { current = "${it}_${map["index"]}" }
    }
}

/** Listeners bound to a lifecycle, told of the player's moves until it is destroyed. */
object DramaLifecycleBinder {
    internal val listeners = mutableListOf<IDJXDramaListener>()

    fun bind(lifecycle: Lifecycle, listener: IDJXDramaListener) {
        listeners += listener
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) listeners -= listener
        })
    }
}

/**
 * The listener given to the player: keeps the item id current, then tells [listener] and each
 * bound listener.
 */
class DramaListenerAdapter(private val listener: IDJXDramaListener) : IDJXDramaListener() {
    private fun each(map: Map<String, Any>?, call: IDJXDramaListener.() -> Unit) {
        DramaItemIdProvider.update(map)
        listener.call()
        DramaLifecycleBinder.listeners.toList().forEach(call)
    }

    override fun onDJXVideoPlay(map: Map<String, Any>?) = each(map) { onDJXVideoPlay(map) }
    override fun onDJXVideoContinue(p0: Map<String, Any>?) = each(p0) { onDJXVideoContinue(p0) }
    override fun onDJXVideoPause(map: Map<String, Any>?) = each(map) { onDJXVideoPause(map) }
    override fun onDJXVideoCompletion(map: Map<String, Any>?) = each(map) { onDJXVideoCompletion(map) }
    override fun onDJXVideoOver(p0: Map<String, Any>?) = each(p0) { onDJXVideoOver(p0) }
    override fun onDJXClose() = each(null) { onDJXClose() }
    override fun onDJXPageChange(position: Int, p1: Map<String, Any>?) = each(p1) { onDJXPageChange(position, p1) }
    override fun onDramaSwitch(p0: Map<String, Any>?) = each(p0) { onDramaSwitch(p0) }
}

/** The player's ad listener: it only logs. */
class DramaAdListener : IDJXAdListener() {
    init {
        YouthLogger.d("DramaAdListener", "ads are the app's own (showCustomAd)")
    }
}
