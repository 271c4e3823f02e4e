package cn.callerio.news.model.event;

/**
 * Posted when the check-in dialog is done with (closed, or not shown); the task center may then
 * show its coin-to-cash guide.
 */
public class TaskCenterCheckAmountGuideShowEvent {
}
