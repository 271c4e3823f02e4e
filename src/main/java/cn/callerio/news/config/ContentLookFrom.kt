package cn.callerio.news.config

/**
 * Where the user came to a piece of content from ("inner_push", "outer_push", "home_feed" ...),
 * as analytics names it.
 */
object ContentLookFrom {

    /** The analytics name of a from-key: the key itself, "" for none. */
    @JvmStatic
    fun getSensorName(from: String?): String = from.orEmpty()
}
