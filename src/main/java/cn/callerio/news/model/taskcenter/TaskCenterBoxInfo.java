package cn.callerio.news.model.taskcenter;

/**
 * The task center's treasure box: {@code status} 0 none, 1 ready to open, 2 counting down
 * {@code countdown} seconds; opening it claims {@code reward_action}.
 */
public class TaskCenterBoxInfo {
    public Integer status;
    public long countdown;
    public int score;
    public String reward_action;

    public Integer getStatus() {
        return status;
    }
}
