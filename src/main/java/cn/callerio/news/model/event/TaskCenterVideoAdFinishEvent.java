package cn.callerio.news.model.event;

import cn.callerio.news.mob.common.bean.YouthMediaExtra;

/** A task-center video ad was watched to the end. */
public class TaskCenterVideoAdFinishEvent {
    private final YouthMediaExtra youthMediaExtra;

    public TaskCenterVideoAdFinishEvent(YouthMediaExtra youthMediaExtra) {
        this.youthMediaExtra = youthMediaExtra;
    }

    public YouthMediaExtra getYouthMediaExtra() {
        return youthMediaExtra;
    }
}
