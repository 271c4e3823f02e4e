package cn.callerio.news.callback

/** Told which item was tapped. */
fun interface ItemClickCallback {
    fun onCallBack(item: Any?)
}
