package cn.callerio.news.model.event;

/** The search history changed. */
public class UpdateSearchHistoryEvent {
}
