package cn.callerio.news.model.event;

/** The task center's balance guide is to be shown. */
public class TaskCenterCheckAmountGuideShowEvent {
}
