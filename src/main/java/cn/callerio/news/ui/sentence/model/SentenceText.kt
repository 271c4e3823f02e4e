package cn.callerio.news.ui.sentence.model

/** A daily sentence: its day ([time], ms since the epoch), image and text. */
class SentenceText(val time: Long, val image: String?, val content: String? = null)
