package cn.callerio.news.model.config;

/**
 * The task center's popup of the app config: whether it shows, and the action of the task it
 * points at (the hot-share task).
 */
public class TaskCenterPopup {
    public int is_show;
    public String action;

    public int is_show() {
        return is_show;
    }
}
