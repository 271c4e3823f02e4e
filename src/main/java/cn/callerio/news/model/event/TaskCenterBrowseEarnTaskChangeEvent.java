package cn.callerio.news.model.event;

/** The browse-to-earn task changed. */
public class TaskCenterBrowseEarnTaskChangeEvent {
}
