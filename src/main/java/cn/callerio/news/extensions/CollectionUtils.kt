/*
 * Static null-or-empty checks on collections for Java callers; both methods give the same answer.
 */
package cn.callerio.news.extensions

/** Collection checks in static form. */
object CollectionUtils {
    @JvmStatic
    fun hasItems(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()
}
