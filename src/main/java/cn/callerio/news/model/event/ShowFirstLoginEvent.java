package cn.callerio.news.model.event;

/** The first login is to be shown. */
public class ShowFirstLoginEvent {
}
