package cn.callerio.news.model.event;

/** The home page style changed. */
public class HomeStyleChangeEvent {
}
