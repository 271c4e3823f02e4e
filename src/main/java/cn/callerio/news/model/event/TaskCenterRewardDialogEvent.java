/*
 * RewardRequestModel posts this with type 1, the claim's score and red_packet, and plus true after
 * each claim that is not a sign reward.
 */
package cn.callerio.news.model.event;

/** A reward toast is to be shown in the task center. */
public class TaskCenterRewardDialogEvent {
    private final int type;
    private final String score;
    private final String money;
    private final boolean plus;

    /**
     * score and money may be null when the reward answer lacked them; they pass through unchanged.
     */
    public TaskCenterRewardDialogEvent(int type, String score, String money, boolean plus) {
        this.type = type;
        this.score = score;
        this.money = money;
        this.plus = plus;
    }

    public int getType() {
        return type;
    }

    public String getScore() {
        return score;
    }

    public String getMoney() {
        return money;
    }

    public boolean isPlus() {
        return plus;
    }
}
