package cn.callerio.news.model.event;

/** The task center's rewards changed. */
public class TaskCenterRewardRefreshEvent {
}
