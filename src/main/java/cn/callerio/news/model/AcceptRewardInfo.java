/*
 * A plain holder filled once through its constructor, whose arguments map one to one onto public
 * fields. Getters exist for only four of them; the rest are read as fields.
 */
package cn.callerio.news.model;

/** A reading-circle reward to show over the reward float: coins, cash and the user's total. */
public class AcceptRewardInfo {
    /**
     * Unlike manual, showBanner is a boxed Boolean and may be null; unboxing it in a condition
     * would throw a NullPointerException when it is null.
     */
    public Boolean showBanner;
    public boolean manual;
    public String score;
    public String redPacket;
    public String redPacketStr;
    public String userScoreTitle;
    public String userScoreStr;
    public String userScoreUnit;

    public AcceptRewardInfo(Boolean showBanner, boolean manual, String score, String redPacket, String redPacketStr,
                            String userScoreTitle, String userScoreStr, String userScoreUnit) {
        this.showBanner = showBanner;
        this.manual = manual;
        this.score = score;
        this.redPacket = redPacket;
        this.redPacketStr = redPacketStr;
        this.userScoreTitle = userScoreTitle;
        this.userScoreStr = userScoreStr;
        this.userScoreUnit = userScoreUnit;
    }

    public boolean isManual() {
        return manual;
    }

    public String getScore() {
        return score;
    }

    public String getRedPacket() {
        return redPacket;
    }

    public String getUserScoreStr() {
        return userScoreStr;
    }
}
