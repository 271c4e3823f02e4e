package cn.callerio.news.model.event;

/** The user's data is loaded. */
public class InitUserDataEvent {
}
