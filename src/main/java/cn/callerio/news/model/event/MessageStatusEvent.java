package cn.callerio.news.model.event;

/** The counts of unread messages. */
public class MessageStatusEvent {
    public MessageReadBean messageReadBean;

    /** Unread replies, messages and notices. */
    public static class MessageReadBean {
        public int unread_reply;
        public int unread_message;
        public int unread_notice;
    }
}
