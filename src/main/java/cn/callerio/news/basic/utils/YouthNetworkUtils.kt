/*
 * One default-network callback is registered with the system while at least one listener exists,
 * and it is unregistered when the last listener leaves. Its events are moved to the main thread
 * before the listeners are called. isConnected asks the system on demand and does not depend on
 * any listener.
 */
package cn.callerio.news.basic.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import cn.callerio.news.MyApp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device's network state, and listeners told on the main thread when the network comes back
 * (with its type) or goes away.
 */
object YouthNetworkUtils {

    enum class NetworkType { WIFI, MOBILE, OTHER }

    interface NetworkListener {
        fun onNetworkChanged(type: NetworkType?)
        fun onNetworkUnavailable()
    }

    /**
     * Copy-on-write, so listeners can be added or removed while a dispatch iterates.
     */
    private val listeners = CopyOnWriteArrayList<NetworkListener>()
    /**
     * Fetched from the application context on each use.
     */
    private val manager get() = MyApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // The type is read when the network arrives; it is null if the system has no
            // capabilities for that network.
            val type = typeOf(manager.getNetworkCapabilities(network))
            ThreadUtils2.runOnMainThread { listeners.forEach { it.onNetworkChanged(type) } }
        }

        override fun onLost(network: Network) {
            ThreadUtils2.runOnMainThread { listeners.forEach { it.onNetworkUnavailable() } }
        }
    }

    /**
     * WIFI is checked first, so a network with both transports counts as WIFI.
     */
    private fun typeOf(caps: NetworkCapabilities?): NetworkType? = when {
        caps == null -> null
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
        else -> NetworkType.OTHER
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(): Boolean = manager.activeNetworkInfo?.isConnected == true

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isConnected()

    fun registerNetworkListener(listener: NetworkListener) {
        // Checked before adding, so the callback is registered only for the first listener; a
        // listener added twice is kept once.
        if (listeners.isEmpty()) manager.registerDefaultNetworkCallback(callback)
        listeners.addIfAbsent(listener)
    }

    fun unregisterNetworkListener(listener: NetworkListener) {
        // Only removing a listener that was present can unregister, so removing an unknown one
        // leaves the callback in place.
        if (listeners.remove(listener) && listeners.isEmpty()) manager.unregisterNetworkCallback(callback)
    }
}
