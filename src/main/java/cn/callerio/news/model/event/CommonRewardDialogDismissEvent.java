package cn.callerio.news.model.event;

/**
 * Posted when the common reward dialog closes; the task center then looks for a trial task.
 */
public class CommonRewardDialogDismissEvent {
}
