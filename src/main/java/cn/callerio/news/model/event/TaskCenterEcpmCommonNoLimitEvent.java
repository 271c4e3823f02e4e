/*
 * Immutable message with a task's action, its param and the extra of the watched ad, read back
 * through getters.
 */
package cn.callerio.news.model.event;

import cn.callerio.news.mob.common.bean.YouthMediaExtra;

/** A task-center ad task paid by the ad's value was watched. */
public class TaskCenterEcpmCommonNoLimitEvent {
    private final String action;
    private final String param;
    private final YouthMediaExtra youthMediaExtra;

    /**
     * The arguments are stored as given; a null is kept and handed back by its getter.
     */
    public TaskCenterEcpmCommonNoLimitEvent(String action, String param, YouthMediaExtra youthMediaExtra) {
        this.action = action;
        this.param = param;
        this.youthMediaExtra = youthMediaExtra;
    }

    public String getAction() {
        return action;
    }

    public String getParam() {
        return param;
    }

    public YouthMediaExtra getYouthMediaExtra() {
        return youthMediaExtra;
    }
}
