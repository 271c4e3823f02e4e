package cn.callerio.news.model.event;

/** The task center's check-in state is to be reloaded. */
public class TaskCenterRefreshSignEvent {
}
