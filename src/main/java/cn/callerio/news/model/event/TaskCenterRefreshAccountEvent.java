/*
 * Carries the task center's new sign and account info; it is set once, and the constructor does
 * not check it for null.
 */
package cn.callerio.news.model.event;

import cn.callerio.news.model.taskcenter.TaskCenterSignInfo;

/** The task center's account figures changed. */
public class TaskCenterRefreshAccountEvent {
    private final TaskCenterSignInfo info;

    public TaskCenterRefreshAccountEvent(TaskCenterSignInfo info) {
        this.info = info;
    }

    public TaskCenterSignInfo getInfo() {
        return info;
    }
}
