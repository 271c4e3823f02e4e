package cn.callerio.news.model.event;

/** The stored search history changed. */
public class UpdateSearchHistoryEvent {
}
