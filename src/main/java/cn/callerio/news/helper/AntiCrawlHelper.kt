package cn.callerio.news.helper

/**
 * Tells whether the device's traffic goes through a proxy, as a packet-capture tool sets up.
 */
object AntiCrawlHelper {
    @JvmStatic
    fun isBlocking(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty() || !System.getProperty("https.proxyHost").isNullOrEmpty()
}
