package cn.callerio.news.model.event;

/** The app was opened from another app with a message. */
public class ThirdStartAppOnlineMessageEvent {
}
