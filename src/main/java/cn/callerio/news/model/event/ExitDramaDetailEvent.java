package cn.callerio.news.model.event;

/** The drama page was left. */
public class ExitDramaDetailEvent {
}
