package cn.callerio.news.model.event;

/** A shared reward dialog was closed. */
public class CommonRewardDialogDismissEvent {
}
