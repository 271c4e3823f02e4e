package cn.callerio.news.model.event;

/** A browse-to-earn reward is to be shown in the task center. */
public class TaskCenterBrowseEarnEvent {
}
