package cn.callerio.news.model.taskcenter;

/** Whether the check-in dialog should show, and the coins it tells of. */
public class TaskCenterSignDialogData {
    private final boolean showDialog;
    private String rewardScore;

    public TaskCenterSignDialogData(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public TaskCenterSignDialogData(boolean showDialog, String rewardScore) {
        this(showDialog);
        this.rewardScore = rewardScore;
    }

    public boolean getShowDialog() {
        return showDialog;
    }

    public String getRewardScore() {
        return rewardScore;
    }
}
