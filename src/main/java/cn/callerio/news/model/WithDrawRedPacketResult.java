package cn.callerio.news.model;

/**
 * A withdrawal request: its order and amount, whether it was the first, and for video
 * withdrawals the progress made and whether it may be withdrawn now.
 */
public class WithDrawRedPacketResult {
    public String order_id;
    public String money;
    public boolean firstStatus;
    public Boolean is_withdraw;
    public Float ratio;
    public DialogPrompt dialogPrompt;
    public YouthMediaConfig youthMediaConfig;

    public Boolean is_withdraw() {
        return is_withdraw;
    }

    /** The prompt that the success dialog shows, with the reminder it sets. */
    public static class DialogPrompt {
        public String title;
        public String content;
        public String param;
    }
}
