package cn.callerio.news.model.event

/** The user's unread counts (replies, messages, notices), as the message center reports them. */
class MessageStatusEvent(val messageReadBean: MessageReadBean?) {

    class MessageReadBean(
        @JvmField var unread_reply: Int = 0,
        @JvmField var unread_message: Int = 0,
        @JvmField var unread_notice: Int = 0
    )
}
